/*
 * Reduces a list of ServiceDetail to the telephone of its last entry.
 */
package com.jalvato.xiche.lib.api;

import java.util.ArrayList;

import com.jalvato.net.Callback;

final class LastTelephoneCallback implements Callback {
	final Callback callback;

	LastTelephoneCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(Object data) {
		ArrayList<ServiceDetail> list = (ArrayList<ServiceDetail>) data;
		if (list != null && list.size() > 0) {
			if (callback != null) {
				// With three entries, the entry at index 2 supplies the number; a null or empty
				// list gives null.
				callback.onResult(list.get(list.size() - 1).telephone);
			}
		} else {
			if (callback != null) {
				callback.onResult(null);
			}
		}
	}
}
