/*
 * Ends the local session: resets the user ID to -1, empties the session token and clears cookies
 * before notifying callback with null, so the callback sees the logged-out state.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

final class LogoutCallback implements Callback{
    final Callback callback;
    LogoutCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        RequestManager.setUserId(-1);
        RequestManager.setSessionToken("");
        RequestManager.clearCookie();
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
