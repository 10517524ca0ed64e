/* Stand-in for the Weibo SDK (sign-in and share): see stubs/sdk/README.md. */
package com.sina.weibo.sdk.a;

import android.graphics.Bitmap;

/** A web page to share: identity c, title d, description e, url a, default text g, thumbnail. */
public class n {
	public String a, c, d, e, g;
	public Bitmap thumb;

	public void a(Bitmap bitmap) { thumb = bitmap; }
}
