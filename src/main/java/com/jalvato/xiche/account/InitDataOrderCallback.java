/*
 * Acts as the order-side child of InitDataCallback; like its coupon sibling, it discards the
 * result and passes null to the parent's callback.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class InitDataOrderCallback implements Callback {
    final InitDataCallback parent;

    InitDataOrderCallback(InitDataCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object result) {
        if (parent.callback != null) parent.callback.onResult(null);
    }
}
