/*
 * Immutable pair stored in RequestManager.imageCache; ImageFetchTask stores a Bitmap as data.
 */
package com.jalvato.net;

/**
 * One decoded image in the memory cache, keyed by UrlKeys.keyFor of its full URL.
 */
final class ImageEntry
{
	ImageEntry(String key, Object data)
	{
		this.key = key;
		this.data = data;
	}

	final String key;
	final Object data;
}
