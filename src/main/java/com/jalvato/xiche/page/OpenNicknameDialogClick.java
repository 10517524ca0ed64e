/*
 * Shows the nickname CustomDialog passed to the constructor; the same dialog instance is shown
 * again on every click.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class OpenNicknameDialogClick implements View.OnClickListener {

	final PageWo_Profile page;
	final CustomDialog dialog;

	OpenNicknameDialogClick(PageWo_Profile page, CustomDialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.show();
	}
}
