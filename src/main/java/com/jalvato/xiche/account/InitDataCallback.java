/*
 * When triggered, asks UserApi for user info with an order-side and a coupon-side child callback,
 * then clears the cached order and coupon request keys.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

final class InitDataCallback implements Callback {
    final Callback callback;

    InitDataCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        // Both children report to this object's callback field.
        UserApi.getUserInfo(new InitDataOrderCallback(this), new InitDataCouponCallback(this));
        RequestManager.cleanCache("User.GetOrderList");
        RequestManager.cleanCache("Order");
        RequestManager.cleanCache("User.GetCouponList");
        RequestManager.cleanCache("Coupon");
    }
}
