/*
 * Runs one wait while polling for the charge status. When the countdown ends, ChargeRecord is
 * asked whether the controller's order is charged, and RetryCallback then reports success or
 * starts the next attempt. Ticks do nothing; only the finish matters.
 */
package com.jalvato.xiche.account;

import android.os.CountDownTimer;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.ChargeRecord;

class RetryCountDownTimer extends CountDownTimer {

	final RechargeController task;
	final Callback callback;
	final int attempt;
	final int maxAttempts;
	RetryCountDownTimer(RechargeController task, long millisInFuture,
			long countDownInterval, Callback callback, int attempt,
			int maxAttempts) {
		super(millisInFuture, countDownInterval);
		this.task = task;
		this.callback = callback;
		this.attempt = attempt;
		this.maxAttempts = maxAttempts;
	}

	@Override
	public void onFinish() {
		ChargeRecord.checkCharged(task.orderId, new RetryCallback(this));
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}}
