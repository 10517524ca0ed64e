/*
 * Saves a Weibo OAuth2 access token to the SharedPreferences file com_weibo_sdk_android and
 * rebuilds it from that file. saveToken writes the keys uid, access_token, refresh_token and
 * expires_in, and loadToken reads the same four keys, so the key names in the two methods must
 * stay in step.
 */
package com.jalvato.xiche.token;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class TokenStorage {

    /**
     * 读取当前的Token
     *
     * @param context 应用程序上下文环境
     *
     * @return 返回已经保存的Token
     */
    public static Oauth2AccessToken loadToken(Context context) {
        if (context == null) {
            return null;
        }

        // Each missing key yields the default given below, so a store with nothing saved still
        // returns a token object. Null is returned only for a null context.
        Oauth2AccessToken token = new Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        token.setUid(pref.getString("uid", ""));
        token.setAccessToken(pref.getString("access_token", ""));
        token.setRefreshToken(pref.getString("refresh_token", ""));
        token.setExpiresTime(pref.getLong("expires_in", 0L));
        return token;
    }

    /**
     * 保存新的Token
     *
     * @param context 应用程序上下文环境
     * @param token 要保存 Token
     */
    public static void saveToken(Context context, Oauth2AccessToken token) {
        // A null context or token makes the call do nothing, and any previously saved values stay
        // in place.
        if (context == null || token == null) {
            return;
        }

        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString("uid", token.getUid());
        edit.putString("access_token", token.getAccessToken());
        edit.putString("refresh_token", token.getRefreshToken());
        edit.putLong("expires_in", token.getExpiresTime());
        // commit writes all four values as one change and returns only after the write finishes.
        edit.commit();
    }

}
