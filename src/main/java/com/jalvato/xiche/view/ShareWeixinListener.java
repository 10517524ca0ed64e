/*
 * Click handler that starts a WeChat chat share through SharePopup.shareToWeixin.
 */
package com.jalvato.xiche.view;

import android.view.View;

class ShareWeixinListener implements View.OnClickListener {
	final SharePopup sharePopup;

	ShareWeixinListener(SharePopup sharePopup) {
		this.sharePopup = sharePopup;
	}

	@Override
	public void onClick(View v) {
		sharePopup.shareToWeixin();
	}
}
