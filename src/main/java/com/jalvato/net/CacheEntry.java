/*
 * Plain holder of a relative URL, a Date and the response body text.
 */
package com.jalvato.net;

import java.util.Date;

/**
 * One cached API response, keyed by the relative URL it was fetched with.
 */
final class CacheEntry
{
	String url;
	Date time;
	String response;
}
