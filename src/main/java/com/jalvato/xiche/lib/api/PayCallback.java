/*
 * Ignores the reply's content and tells the wrapped callback, if any, that payment finished by
 * passing null; the held Payment is not read.
 */
package com.jalvato.xiche.lib.api;

import com.jalvato.net.Callback;

class PayCallback implements Callback {
    final Payment payment;
    final Callback callback;

    PayCallback(Payment payment, Callback callback) {
        this.payment = payment;
        this.callback = callback;
    }

    @Override
    public void onResult(Object object) {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
