package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class ReloadCallback implements Callback {

	final RechargeController task;
	ReloadCallback(RechargeController task) {
		this.task = task;
	}

	@Override
	public void onResult(Object results) {
		// Like RefreshCallback, discards the result and calls resendCode.
		task.resendCode();
	}}
