/*
 * Last step of a recharge: the check's answer goes to the RechargeController's listener, and it is
 * dropped when no listener is set.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class ChargeCheckCallback implements Callback {

	final RechargeController task;
	ChargeCheckCallback(RechargeController task) {
		this.task = task;
	}

	@Override
	public void onResult(Object results) {
		// results must be a non-null Boolean. A failed charge reaches the listener as error -2.
		boolean isCharged = (boolean) results;
		if(isCharged) {
			if(task.callback != null)
				task.callback.onSuccess();
		}
		else {
			if(task.callback != null)
				task.callback.onError(-2);
		}
	}}
