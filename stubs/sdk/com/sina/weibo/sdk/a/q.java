/* Stand-in for the Weibo SDK (sign-in and share): see stubs/sdk/README.md. */
package com.sina.weibo.sdk.a;

/** A share message holding its media object c. */
public class q {
	public n c;
}
