/*
 * Click handler that dismisses the image popup, checking isShowing first so a repeated click does
 * nothing.
 */
package com.jalvato.xiche.view;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	final ImagePopup popup;

	PopupDismissListener(ImagePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		if(popup.isShowing()){
			popup.dismiss();
		}
	}
}
