/* Stand-in for the Weibo SDK (sign-in and share): see stubs/sdk/README.md. */
package com.sina.weibo.sdk.b;

import android.content.Context;

/** The app's key, redirect and scope. */
public class a_2 {
	public a_2(Context context, String appKey, String redirectUrl, String scope) { }
}
