/*
 * Success hook paired with WxPayErrorCallback; of the two, only this one calls checkRecharge.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class WxPaySuccessCallback implements Callback {

	final RechargeController task;
	WxPaySuccessCallback(RechargeController task) {
		this.task = task;
	}

	@Override
	public void onResult(Object results) {
		// Like AlipaySuccessCallback, discards the result and calls checkRecharge.
		task.checkRecharge();
	}}
