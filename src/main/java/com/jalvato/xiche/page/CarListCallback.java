/*
 * Stores the fetched ArrayList of cars on the page, then calls the optional follow-up callback
 * with null.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

import java.util.ArrayList;

class CarListCallback implements Callback {

	final PageWo_CarList page;
	final Callback callback;

	CarListCallback(PageWo_CarList list, Callback callback) {
		this.page = list;
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		page.cars = (ArrayList) result;

		if (callback != null) {
			callback.onResult(null);
		}
	}
}
