/*
 * Click handler that starts a WeChat timeline share through SharePopup.shareToTimeline.
 */
package com.jalvato.xiche.view;

import android.view.View;

class ShareTimelineListener implements View.OnClickListener {
	final SharePopup sharePopup;

	ShareTimelineListener(SharePopup sharePopup) {
		this.sharePopup = sharePopup;
	}

	@Override
	public void onClick(View v) {
		sharePopup.shareToTimeline();
	}
}
