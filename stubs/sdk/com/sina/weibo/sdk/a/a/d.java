/* Stand-in for the Weibo SDK (sign-in and share): see stubs/sdk/README.md. */
package com.sina.weibo.sdk.a.a;

import android.app.Activity;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.AuthInfo;

/** The share API. No Weibo app is here: registering and sending do nothing and answer false. */
public class d {
	public boolean a() { return false; }

	public boolean a(Activity activity, f request, AuthInfo authInfo, String token, WeiboAuthListener listener) { return false; }
}
