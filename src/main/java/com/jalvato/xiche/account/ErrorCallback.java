/*
 * Reports any result as onError(-1) to the controller's listener, and does nothing when no
 * listener is set.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class ErrorCallback implements Callback {

	final RechargeController task;
	ErrorCallback(RechargeController task) {
		this.task = task;
	}

	@Override
	public void onResult(Object results) {
		if(task.callback != null)
			task.callback.onError(-1);
	}}
