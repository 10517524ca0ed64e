/*
 * Answers the caller with the last share's snapshot, or null for an empty list.
 */
package com.jalvato.xiche.lib.api;

import java.util.ArrayList;

import com.jalvato.net.Callback;

final class LastShareCallback implements Callback {

	final Callback callback;

	LastShareCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(Object data) {
		ArrayList<Share> arrayList = (ArrayList<Share>) data;
		if (arrayList.size() != 0) {
			if (callback != null) {
				// Takes the final position, e.g. index 2 of three; ShareListCallback keeps the
				// reply's order, minus any skipped entries.
				callback.onResult(arrayList.get(arrayList.size() - 1).snapshot);
			}
		} else {
			if (callback != null) {
				callback.onResult(null);
			}
		}
	}
}
