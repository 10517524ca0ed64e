/*
 * Stores a response's "data" string as the session token and then notifies callback with null.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;
import com.jalvato.net.RequestManager;

import org.json.JSONObject;

final class ParseDataCallback implements Callback {

    final Callback callback;

    ParseDataCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        JSONObject object = (JSONObject) result;
        // A null result, an empty token or a missing data key leaves the token unchanged and fires
        // no callback; exceptions are only logged.
        if (object != null) {
            try {
                String sessionToken = object.getString("data");
                if (!sessionToken.equals("")) {
                    RequestManager.setSessionToken(sessionToken);
                    if (callback != null) {
                        callback.onResult(null);
                    }
                }
            } catch (Exception e) {
                try {
                    Logger.error(e.toString());
                } catch (Exception e1) {
                    Logger.error(e1.toString());
                }
            }
        }
    }
}
