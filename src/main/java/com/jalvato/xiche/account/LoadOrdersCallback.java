/*
 * After an order request returns, drops the order, order-list and coupon-list cache entries, then
 * notifies callback with null; the response itself is not read.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

final class LoadOrdersCallback implements Callback {

    final Callback callback;

	LoadOrdersCallback(Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		RequestManager.cleanCache("User.GetOrderList");
        RequestManager.cleanCache("User.GetCouponList");
		RequestManager.cleanCache("Order");
        if (callback != null) {
            callback.onResult(null);
        }
	}
}
