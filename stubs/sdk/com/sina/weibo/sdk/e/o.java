/* Stand-in for the Weibo SDK (sign-in and share): see stubs/sdk/README.md. */
package com.sina.weibo.sdk.e;

import java.util.UUID;

public class o {
	/** A new unique id. */
	public static String a() { return UUID.randomUUID().toString(); }
}
