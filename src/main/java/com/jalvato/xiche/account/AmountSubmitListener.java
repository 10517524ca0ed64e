/*
 * Handles the confirm button of the recharge amount dialog. The typed text is parsed, rounded to
 * cents and stored on the controller, then the dialog closes and recharge starts; bad input only
 * shows a toast and leaves the dialog open.
 */
package com.jalvato.xiche.account;

import android.view.View;
import android.widget.EditText;

import com.jalvato.xiche.lib.view.CustomDialog;

import java.math.BigDecimal;

class AmountSubmitListener implements View.OnClickListener{

	final RechargeController task;
	final EditText amountField;
	final CustomDialog dialog;
	AmountSubmitListener(RechargeController task, EditText amountField,
			CustomDialog dialog) {
		this.task = task;
		this.amountField = amountField;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String input = amountField.getText().toString();
		// An empty field, or text that is no number such as a lone dot, is rejected here.
		if(input.equals(""))
			task.activity.showToast("请输入正确的充值金额");
		else try {
			// Rounds half up to two places: "12.345" becomes 12.35 and "5" becomes 5.00.
			BigDecimal amount =  new BigDecimal(input).setScale(2, BigDecimal.ROUND_HALF_UP);
			task.amount = amount;
			dialog.dismiss();
			task.recharge();
		} catch (NumberFormatException e) {
			task.activity.showToast("请输入正确的充值金额");
		}
	}}
