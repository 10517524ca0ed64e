/*
 * Ignores the incoming result and gives the stored car list to the wrapped callback, if one is
 * set; UserApi.getCarList uses it as its error path.
 */
package com.jalvato.xiche.account;

import java.util.ArrayList;

import com.jalvato.net.Callback;

final class CarListResultCallback implements Callback {
	final Callback callback;
	final ArrayList carList;
	CarListResultCallback(Callback successCallback,ArrayList list) {
		this.callback = successCallback;
		this.carList = list;
	}

	@Override
	public void onResult(Object o1) {
		if(callback != null)
			callback.onResult(carList);
	}
}
