/*
 * Error hook for a RechargeController's payment. Unlike AlipayErrorCallback, no code leads to
 * checkRecharge; each handled code ends in a listener error.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class WxPayErrorCallback implements Callback {

	final RechargeController task;
	WxPayErrorCallback(RechargeController task) {
		this.task = task;
	}

	@Override
	public void onResult(Object results) {
		// Result must be a non-null Integer. -3 and -1 map to error -3, -2 to -4; others are
		// ignored.
		int type = (int) results;
		switch(type)
		{
		case -3:
		case -1:
			// With no listener set, nothing happens for any code.
			if(task.callback != null)
				task.callback.onError(-3);
			break;
		case -2:
			if(task.callback != null)
				task.callback.onError(-4);
			break;
		}
	}}
