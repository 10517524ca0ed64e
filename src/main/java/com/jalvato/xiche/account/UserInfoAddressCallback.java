package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.Order;

class UserInfoAddressCallback implements Callback {
    final UserInfoCallback parent;
    final Order user;

    UserInfoAddressCallback(UserInfoCallback parent, Order user) {
        this.parent = parent;
        this.user = user;
    }

    @Override
    public void onResult(Object result) {
        if (parent.callback != null) parent.callback.onResult(user);
    }
}
