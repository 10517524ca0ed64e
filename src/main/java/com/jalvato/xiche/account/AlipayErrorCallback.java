/*
 * Error hook for a RechargeController's payment. Some codes end the recharge with a listener
 * error, and others hand over to checkRecharge.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class AlipayErrorCallback implements Callback {

	final RechargeController task;
	AlipayErrorCallback(RechargeController task) {
		this.task = task;
	}

	@Override
	public void onResult(Object results) {
		// Result must be a non-null Integer. -2 becomes error -3; -3 and -1 check the recharge;
		// others do nothing.
		int type = (int) results;
		switch(type)
		{
		// With no listener set, -2 has no effect.
		case -2:
			if(task.callback != null)
				task.callback.onError(-3);
			break;
		case -3:
			task.checkRecharge();
			break;
		case -1:
			task.checkRecharge();
			break;
		}
	}}
