/*
 * Acts as the coupon-side child of InitDataCallback: it drops its result and signals null to the
 * parent's callback, if there is one.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class InitDataCouponCallback implements Callback {
    final InitDataCallback parent;

    InitDataCouponCallback(InitDataCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object result) {
        if (parent.callback != null) parent.callback.onResult(null);
    }
}
