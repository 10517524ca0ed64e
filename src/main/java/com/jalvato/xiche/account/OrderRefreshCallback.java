/*
 * Clears the cached order-list and order entries, then tells the callback, if any, that it is done
 * by passing null.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

final class OrderRefreshCallback implements Callback {
    final Callback callback;

    OrderRefreshCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        RequestManager.cleanCache("User.GetOrderList");
        RequestManager.cleanCache("Order");
        if (callback != null) callback.onResult(null);
    }
}
