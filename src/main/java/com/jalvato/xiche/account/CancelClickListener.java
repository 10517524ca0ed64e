/*
 * Handles the cancel button of the recharge dialog: it closes the dialog and shows a cancelled
 * toast, without setting the amount or calling recharge.
 */
package com.jalvato.xiche.account;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class CancelClickListener implements View.OnClickListener {

	final RechargeController task;
	final CustomDialog dialog;
	CancelClickListener(RechargeController task, CustomDialog dialog) {
		this.task = task;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		task.activity.showToast("已取消");
	}
}
