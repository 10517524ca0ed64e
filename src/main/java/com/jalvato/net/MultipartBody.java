/*
 * A multipart request entity built in the given mode, such as HttpMode.BROWSER_COMPATIBLE.
 */
package com.jalvato.net;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

final class MultipartBody extends MultipartEntity
{
	MultipartBody(HttpMultipartMode mode)
	{
		super(mode);
	}
}
