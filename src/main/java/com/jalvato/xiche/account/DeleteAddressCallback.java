/*
 * After a successful deletion, updates the cached address state and then notifies the caller with
 * null.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

final class DeleteAddressCallback implements Callback {
	final int addressId;
	final Callback callback;
	DeleteAddressCallback(int addressId2, Callback successCallback) {
		this.callback = successCallback;
		this.addressId = addressId2;
	}

	@Override
	public void onResult(Object results) {
		// The Integer cast selects remove(Object), so the id value is removed rather than the
		// element at index addressId.
		UserApi.addressIds.remove((Integer)addressId);
		UserApi.cleanCache("User.GetAddressList");
		if(callback != null)
			callback.onResult(null);
	}
}
