/*
 * On any result, requests user info, routing one outcome through LoadAllStepCallback to callback
 * and passing onDone to UserApi unchanged.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

final class LoadAllCallback implements Callback {
    final Callback callback;
    final Callback onDone;

    LoadAllCallback(Callback callback, Callback onDone) {
        this.callback = callback;
        this.onDone = onDone;
    }

    @Override
    public void onResult(Object result) {
        UserApi.getUserInfo(new LoadAllStepCallback(this), onDone);
    }
}
