/*
 * Hashes the UTF-8 bytes with MD5 into 32 lower-case hex characters; UrlKeys reuses it for cache
 * file names.
 */
package com.jalvato.net;

import java.security.MessageDigest;

/**
 * The password is never sent as typed: it goes out as its MD5 digest in lower-case hex.
 */
public final class PasswordUtil
{
	public static String encode(String s)
	{
		try
		{
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")))
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		}
		catch (Exception ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
