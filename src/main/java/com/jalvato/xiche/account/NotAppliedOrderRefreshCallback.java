/*
 * Clears the cached order-list, not-applied-order-list and order entries, then signals completion
 * with null; the result it receives is ignored.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

final class NotAppliedOrderRefreshCallback implements Callback {
    final Callback callback;

    NotAppliedOrderRefreshCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        RequestManager.cleanCache("User.GetOrderList");
        RequestManager.cleanCache("User.GetNotAppliedOrderList");
        RequestManager.cleanCache("Order");
        // Clearing runs first, so whatever the callback starts happens after it.
        if (callback != null) callback.onResult(null);
    }
}
