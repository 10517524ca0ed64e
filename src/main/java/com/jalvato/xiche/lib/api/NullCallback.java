/*
 * Discards the incoming data and calls the wrapped callback, if present, with null.
 */
package com.jalvato.xiche.lib.api;

import com.jalvato.net.Callback;

final class NullCallback implements Callback {

	final Callback callback;

	NullCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(Object data) {
		if (callback != null) {
			callback.onResult(null);
		}
	}
}
