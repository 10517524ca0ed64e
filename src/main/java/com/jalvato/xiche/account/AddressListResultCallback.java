/*
 * Ignores the incoming result and hands the stored address list to the wrapped callback, if one is
 * set; UserApi.getAddressList uses it as its error path.
 */
package com.jalvato.xiche.account;

import java.util.ArrayList;

import com.jalvato.net.Callback;

final class AddressListResultCallback implements Callback {
	final Callback callback;
	final ArrayList addressList;
	AddressListResultCallback(Callback successCallback, ArrayList addressList) {
		this.callback = successCallback;
		this.addressList = addressList;
	}

	@Override
	public void onResult(Object o1) {
		if(callback != null)
			callback.onResult(addressList);
	}
}
