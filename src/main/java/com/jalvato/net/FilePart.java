/*
 * Wraps a file as a multipart body part, built on the Apache mime FileBody.
 */
package com.jalvato.net;

import java.io.File;

import org.apache.http.entity.mime.content.FileBody;

final class FilePart extends FileBody
{
	FilePart(File file)
	{
		super(file);
	}
}
