/*
 * Handles the cancel button of the balance payment confirmation, which only closes the dialog and
 * does not pay.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class DismissDialogListener implements View.OnClickListener {

	final BalanceCheckCallback parent;
	final CustomDialog dialog;

	DismissDialogListener(BalanceCheckCallback parent, CustomDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
