/*
 * Handles one charge check. A true result is forwarded to the timer's callback; otherwise the
 * controller runs another countdown with the attempt one higher and maxAttempts unchanged.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class RetryCallback implements Callback {

	final RetryCountDownTimer timer;
	RetryCallback(RetryCountDownTimer timer) {
		this.timer = timer;
	}

	@Override
	public void onResult(Object results) {
		boolean isCharged = (boolean) results;
		if(isCharged) {
			if(timer.callback != null)
				timer.callback.onResult(true);
		}
		else {
			timer.task.runCountdown(timer.attempt + 1, timer.maxAttempts, timer.callback);
		}
	}}
