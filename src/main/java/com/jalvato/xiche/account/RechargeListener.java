/*
 * Events of a recharge flow; onReady passes the controller itself and onError passes an int code.
 */
package com.jalvato.xiche.account;

public interface RechargeListener {

	public void onReady(RechargeController rechargeController);
	public void onError(int errorCode);
	public void onSuccess();
	public void onRetry();
	public void onStart();
}
