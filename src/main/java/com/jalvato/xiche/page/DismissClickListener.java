/*
 * Closes the CustomDialog it was built with; RechargeProgressListener uses it as the OK button of
 * the notice about a recharge result it could not get.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class DismissClickListener implements View.OnClickListener {

	final RechargeProgressListener parent;
	final CustomDialog dialog;

	DismissClickListener(RechargeProgressListener parent, CustomDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
