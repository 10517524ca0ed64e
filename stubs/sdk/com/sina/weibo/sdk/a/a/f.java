/* Stand-in for the Weibo SDK (sign-in and share): see stubs/sdk/README.md. */
package com.sina.weibo.sdk.a.a;

import com.sina.weibo.sdk.a.q;

/** A share request: transaction a, message c. */
public class f {
	public String a;
	public q c;
}
