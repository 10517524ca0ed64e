/*
 * Discards the incoming result and forwards the order list captured at construction to the
 * callback, skipping the call when the callback is null.
 */
package com.jalvato.xiche.account;

import java.util.ArrayList;

import com.jalvato.net.Callback;

final class OrderListForwarder implements Callback {
    final Callback callback;
    final ArrayList orders;
    OrderListForwarder(Callback callback, ArrayList orders) {
        this.callback = callback;
        this.orders = orders;
    }
    @Override
    public void onResult(Object result) {
        if (callback != null) callback.onResult(orders);
    }
}
