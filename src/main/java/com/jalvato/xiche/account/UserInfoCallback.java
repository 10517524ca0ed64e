/*
 * Takes an Order result and requests user info with two children, both of which forward that same
 * Order to the outer callback; it also clears the cached order, address and car lists.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;
import com.jalvato.xiche.lib.api.Order;

final class UserInfoCallback implements Callback {
    final Callback callback;

    UserInfoCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        Order order = (Order) result;
        UserApi.getUserInfo(new UserInfoOrderCallback(this, order), new UserInfoAddressCallback(this, order));
        RequestManager.cleanCache("User.GetOrderList");
        RequestManager.cleanCache("User.GetAddressList");
        RequestManager.cleanCache("User.GetCarList");
    }
}
