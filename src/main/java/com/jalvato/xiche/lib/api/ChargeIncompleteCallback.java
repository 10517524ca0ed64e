/*
 * Reports a charge as not completed by calling the wrapped callback with false, whatever data
 * arrives.
 */
package com.jalvato.xiche.lib.api;

import com.jalvato.net.Callback;

final class ChargeIncompleteCallback implements Callback {
	final Callback callback;

	ChargeIncompleteCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(Object data) {
		if (callback != null) {
			callback.onResult(false);
		}
	}
}
