/*
 * Click handler that starts a Weibo share through SharePopup.shareToWeibo.
 */
package com.jalvato.xiche.view;

import android.view.View;

class ShareWeiboListener implements View.OnClickListener {
	final SharePopup sharePopup;

	ShareWeiboListener(SharePopup sharePopup) {
		this.sharePopup = sharePopup;
	}

	@Override
	public void onClick(View v) {
		sharePopup.shareToWeibo();
	}
}
