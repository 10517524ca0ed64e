/*
 * Stores a fetched order list on the page, sorts it with OrderDescComparator, then notifies an
 * optional follow-up callback with null.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

import java.util.ArrayList;
import java.util.Collections;

class OrderListCallback implements Callback {

	final PageWo_OrderList page;
	final Callback callback;

	OrderListCallback(PageWo_OrderList page, Callback callback) {
		this.page = page;
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		page.orders = (ArrayList) result;

		Collections.sort(page.orders, new OrderDescComparator(this));

		// The follow-up runs after sorting, so it sees the orders already in order.
		if (callback != null) {
			callback.onResult(null);
		}
	}
}
