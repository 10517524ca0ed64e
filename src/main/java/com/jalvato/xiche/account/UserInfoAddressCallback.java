/*
 * Acts as the address-side child of UserInfoCallback: it ignores its own result and passes the
 * Order captured earlier to the parent's callback, if set.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.Order;

class UserInfoAddressCallback implements Callback {
    final UserInfoCallback parent;
    final Order order;

    UserInfoAddressCallback(UserInfoCallback parent, Order order) {
        this.parent = parent;
        this.order = order;
    }

    @Override
    public void onResult(Object result) {
        if (parent.callback != null) parent.callback.onResult(order);
    }
}
