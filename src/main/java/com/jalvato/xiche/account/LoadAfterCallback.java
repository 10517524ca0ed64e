/*
 * Ignores its result and reloads user info, then notifies callback with null through
 * ForwardCallback; afterCallback is handed to getUserInfo as its second callback.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

final class LoadAfterCallback implements Callback {

    final Callback callback;
    final Callback afterCallback;

    LoadAfterCallback(Callback callback, Callback afterCallback) {
        this.callback = callback;
        this.afterCallback = afterCallback;
    }

    @Override
    public void onResult(Object result) {
        UserApi.getUserInfo(new ForwardCallback(this),
                afterCallback);
    }
}
