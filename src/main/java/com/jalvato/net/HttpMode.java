/*
 * Keeps the browser-compatible multipart mode under a local name.
 */
package com.jalvato.net;

import org.apache.http.entity.mime.HttpMultipartMode;

final class HttpMode
{
	static final HttpMultipartMode BROWSER_COMPATIBLE = HttpMultipartMode.BROWSER_COMPATIBLE;
}
