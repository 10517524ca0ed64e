/* Stand-in for the Weibo SDK (sign-in and share): see stubs/sdk/README.md. */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.b.b;

public class Oauth2AccessToken {
	public static b parseAccessToken(Bundle values) {
		b token = new b();
		token.a(values.getString("uid", ""));
		token.b(values.getString("access_token", ""));
		token.c(values.getString("refresh_token", ""));
		token.a(Long.parseLong(values.getString("expires_in", "0")));
		return token;
	}
}
