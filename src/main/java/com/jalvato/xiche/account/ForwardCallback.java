/*
 * Discards the user-info result and notifies the LoadAfterCallback's callback with null, skipping
 * it when that callback is null.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class ForwardCallback implements Callback {

    final LoadAfterCallback owner;

    ForwardCallback(LoadAfterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        if (owner.callback != null) {
            owner.callback.onResult(null);
        }
    }
}
