/*
 * Both payment outcomes meet in RechargeController.checkRecharge, which this success path and
 * AlipayErrorCallback's -1 and -3 codes call.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class AlipaySuccessCallback implements Callback {

	final RechargeController task;
	AlipaySuccessCallback(RechargeController task) {
		this.task = task;
	}

	@Override
	public void onResult(Object results) {
		// Discards the result and always calls checkRecharge on the task.
		task.checkRecharge();
	}}
