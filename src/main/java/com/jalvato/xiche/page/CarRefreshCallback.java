/*
 * Re-renders the page's car list whenever called, ignoring the result.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class CarRefreshCallback implements Callback {

	final PageWo_CarList page;

	CarRefreshCallback(PageWo_CarList list) {
		this.page = list;
	}

	@Override
	public void onResult(Object result) {
		page.renderCars();
	}
}
