/* Stand-in for the Weibo SDK (sign-in and share): see stubs/sdk/README.md. */
package com.sina.weibo.sdk.a.a;

import android.app.Activity;

public class l {
	public static d a(Activity activity, String appKey) { return new d(); }
}
