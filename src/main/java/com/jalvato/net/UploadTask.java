/*
 * Inherits PostTask's run unchanged; only send differs, and the form data is null. url here is the
 * full URL that PostTask built.
 */
package com.jalvato.net;

import java.io.File;

/**
 * Uploads a file as the multipart part "upfile" and delivers the answer as PostTask does.
 */
final class UploadTask extends PostTask
{
	UploadTask(String url, File file, Callback successCallback, Callback errorCallback)
	{
		super(url, null, successCallback, errorCallback);
		this.file = file;
	}

	String send()
	{
		return RequestManager.uploadFile(url, file);
	}

	private final File file;
}
