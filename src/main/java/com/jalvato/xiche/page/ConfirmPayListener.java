/*
 * Handles the OK button of the balance payment confirmation by closing the dialog and starting
 * payment on the order page.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class ConfirmPayListener implements View.OnClickListener {

	final BalanceCheckCallback parent;
	final CustomDialog dialog;

	ConfirmPayListener(BalanceCheckCallback parent, CustomDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		parent.parent.page.startPayment();
	}

}
