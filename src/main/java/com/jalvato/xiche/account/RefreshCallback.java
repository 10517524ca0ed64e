package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class RefreshCallback implements Callback {

	final RechargeController task;
	RefreshCallback(RechargeController task) {
		this.task = task;
	}

	@Override
	public void onResult(Object results) {
		// Discards the result and always calls resendCode on the task.
		task.resendCode();
	}}
