/*
 * Stores the loaded addresses on the page, sorted by descending useCount, then calls the optional
 * follow-up callback with null.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

import java.util.ArrayList;
import java.util.Collections;

class SortedListCallback implements Callback {

	final PageWo_AddressList page;
	final Callback callback;

	SortedListCallback(PageWo_AddressList list, Callback callback) {
		this.page = list;
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		page.addresses = (ArrayList) result;
		// The sort runs before the callback, so anything it renders sees the most used address
		// first; Collections.sort is stable, so ties keep their loaded order.
		Collections.sort(page.addresses, new ItemDescComparator(this));
		if (callback != null) {
			callback.onResult(null);
		}
	}
}
