/*
 * Ignores whatever result it receives and hands the coupon list fixed at construction to the
 * wrapped callback, doing nothing when that callback is null.
 */
package com.jalvato.xiche.account;

import java.util.ArrayList;

import com.jalvato.net.Callback;

final class CouponListForwarder implements Callback {
    final Callback callback;
    final ArrayList coupons;
    CouponListForwarder(Callback callback, ArrayList coupons) {
        this.callback = callback;
        this.coupons = coupons;
    }
    @Override
    public void onResult(Object result) {
        if (callback != null) callback.onResult(coupons);
    }
}
