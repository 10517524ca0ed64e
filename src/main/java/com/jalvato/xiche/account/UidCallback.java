/*
 * Reads a top-level UID from the response and, when it is positive, stores it as the user ID and
 * loads user info with callback. A null result, a non-positive UID or a parse error produces
 * nothing beyond a log line.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;
import com.jalvato.net.RequestManager;

import org.json.JSONObject;

final class UidCallback implements Callback {

    final Callback callback;

    UidCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        JSONObject object = (JSONObject) result;
        if (object != null) {
            try {
                int uid = object.getInt("UID");
                if (uid > 0) {
                    RequestManager.setUserId(uid);
                    UserApi.getUserInfo(callback, null);
                }
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }
}
