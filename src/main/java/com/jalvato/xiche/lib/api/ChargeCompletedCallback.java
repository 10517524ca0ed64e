/*
 * Turns a fetched ChargeRecord into a yes/no answer: the wrapped callback receives true when the
 * record's completed flag is 1, and false for any other value.
 */
package com.jalvato.xiche.lib.api;

import com.jalvato.net.Callback;

final class ChargeCompletedCallback implements Callback {
	final Callback callback;

	ChargeCompletedCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(Object data) {
		ChargeRecord record = (ChargeRecord) data;
		if (record.completed == 1) {
			if (callback != null) {
				callback.onResult(true);
			}
		} else {
			if (callback != null) {
				callback.onResult(false);
			}
		}
	}
}
