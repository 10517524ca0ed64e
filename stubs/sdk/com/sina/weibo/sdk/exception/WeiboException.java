/* Stand-in for the Weibo SDK (sign-in and share): see stubs/sdk/README.md. */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
	/**
	 * This stub has only a message constructor, while the SDK class also takes a cause.
	 */
	public WeiboException(String message) { super(message); }
}
