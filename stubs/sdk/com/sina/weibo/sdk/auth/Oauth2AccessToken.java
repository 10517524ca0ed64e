/* Stand-in for the Weibo SDK (sign-in and share): see stubs/sdk/README.md. */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

/** The access token: uid, token, refresh token and expiry. */
public class Oauth2AccessToken {
	private String uid = "", token = "", refresh = "";
	private long expires;

	public void setUid(String v) { uid = v; }
	public void setAccessToken(String v) { token = v; }
	public void setRefreshToken(String v) { refresh = v; }
	public void setExpiresTime(long v) { expires = v; }
	public String getUid() { return uid; }
	public String getAccessToken() { return token; }
	public String getRefreshToken() { return refresh; }
	public long getExpiresTime() { return expires; }

	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setUid(values.getString("uid", ""));
		token.setAccessToken(values.getString("access_token", ""));
		token.setRefreshToken(values.getString("refresh_token", ""));
		// Keeps expires_in unchanged, where the real SDK turns these seconds into a time from now;
		// a value that is not a number throws.
		token.setExpiresTime(Long.parseLong(values.getString("expires_in", "0")));
		return token;
	}
}
