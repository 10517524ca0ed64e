/*
 * Notifies the LoadCarsCallback's callback with null once getUserInfo calls it, discarding that
 * result.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class LoadCarsForwardCallback implements Callback {

    final LoadCarsCallback owner;

    LoadCarsForwardCallback(LoadCarsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        if (owner.callback != null) {
            owner.callback.onResult(null);
        }
    }
}
