/*
 * Click handler for the share sheet's cancel button. SharePopup's dismiss override also runs the
 * alpha animation back to 1.0.
 */
package com.jalvato.xiche.view;

import android.view.View;

class ShareCancelListener implements View.OnClickListener{
	final SharePopup sharePopup;

	ShareCancelListener(SharePopup sharePopup) {
		this.sharePopup = sharePopup;
	}

	@Override
	public void onClick(View v) {
		sharePopup.dismiss();
	}
}
