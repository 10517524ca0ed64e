/*
 * Ignores the cancel reply and the stored order; once the request completes, the wrapped callback,
 * if present, receives null.
 */
package com.jalvato.xiche.lib.api;

import com.jalvato.net.Callback;

class CancelOrderCallback implements Callback {

	final Order order;
	final Callback callback;

	CancelOrderCallback(Order order, Callback callback) {
		this.order = order;
		this.callback = callback;
	}

	@Override
	public void onResult(Object data) {
		if (callback != null) {
			callback.onResult(null);
		}
	}
}
