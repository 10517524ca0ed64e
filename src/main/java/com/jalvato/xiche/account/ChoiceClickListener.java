/*
 * Stores the tapped item's index as the controller's payType, closes the choice dialog, then calls
 * recharge so the flow continues with that choice.
 */
package com.jalvato.xiche.account;

import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {

	final RechargeController task;
	ChoiceClickListener(RechargeController task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.payType = which;
		dialog.dismiss();
		task.recharge();
	}}
