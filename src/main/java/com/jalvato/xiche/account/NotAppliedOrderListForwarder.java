/*
 * Ignores the result it receives and hands on the list it was built with, in whatever state that
 * list is when the call arrives.
 */
package com.jalvato.xiche.account;

import java.util.ArrayList;

import com.jalvato.net.Callback;

final class NotAppliedOrderListForwarder implements Callback {
    final Callback callback;
    final ArrayList orders;
    NotAppliedOrderListForwarder(Callback callback, ArrayList orders) {
        this.callback = callback;
        this.orders = orders;
    }
    @Override
    public void onResult(Object result) {
        if (callback != null) callback.onResult(orders);
    }
}
