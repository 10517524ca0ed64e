/* Stand-in for the Weibo SDK (sign-in and share): see stubs/sdk/README.md. */
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The app's key, redirect and scope. */
public class AuthInfo {
	/**
	 * All arguments are ignored here.
	 */
	public AuthInfo(Context context, String appKey, String redirectUrl, String scope) { }
}
