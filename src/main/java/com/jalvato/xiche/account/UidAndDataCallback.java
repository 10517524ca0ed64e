/*
 * Reads UID and S from a response's data object. Only when UID is positive and S is non-empty does
 * it store them as the user ID and session token and load user info with callback.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;
import com.jalvato.net.RequestManager;

import org.json.JSONObject;

final class UidAndDataCallback implements Callback{
    final Callback callback;

    UidAndDataCallback(Callback callback) {
        this.callback = callback;
    }
        @Override
        public void onResult(Object result) {
            JSONObject object=(JSONObject)result;
            if (object != null) {
                try {
                    JSONObject js= object.getJSONObject("data");
                    int uid = js.getInt("UID");
                    String data=js.getString("S");
                    if (uid > 0&&!data.equals("")) {
                        RequestManager.setUserId(uid);
                        RequestManager.setSessionToken(data);
                        // No error callback is passed, and a rejected or malformed response is
                        // only logged, so callback is never reached in those cases.
                        UserApi.getUserInfo(callback, null);

                    }
                } catch (Exception e) {
                    Logger.error(e.toString());
                }
            }
        }
    }
