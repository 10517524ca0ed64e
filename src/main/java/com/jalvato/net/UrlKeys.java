/*
 * The MD5 hex form is 32 characters from 0-9 and a-f, and the same URL always gives the same key.
 */
package com.jalvato.net;

/**
 * Turns a URL into a key that is safe as a file name.
 */
final class UrlKeys
{
	static String keyFor(String url)
	{
		return PasswordUtil.encode(url);
	}
}
