/*
 * Click listener that just dismisses the CustomDialog given to its constructor.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class DismissDialogClick implements View.OnClickListener {

	final PageWo_Profile page;
	final CustomDialog dialog;

	DismissDialogClick(PageWo_Profile page, CustomDialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
