/*
 * Weibo SDK authorization listener for the share popup. On success it parses the access token from
 * the returned bundle and saves it through TokenStorage with the application context. Cancel and
 * errors do nothing.
 */
package com.jalvato.xiche.view;

import android.os.Bundle;

import com.jalvato.xiche.token.TokenStorage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class ShareWeiboAuthListener implements WeiboAuthListener {
    final SharePopup host;

    ShareWeiboAuthListener(SharePopup host) {
        this.host = host;
    }

    @Override
    public void onComplete(Bundle values) {
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
        TokenStorage.saveToken(host.activity.getApplicationContext(), token);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWeiboException(WeiboException e) {

    }
}
