/*
 * Handles one image per run on a worker thread. It looks under cacheDir for a file named by key,
 * downloads the image into that file when it is absent, then decodes, caches and calls back. A
 * failure at any step, including bytes that do not decode, is only logged, so the callback never
 * hears of it.
 */
package com.jalvato.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads an image from the disk cache under cacheDir, or else from its URL into that cache, keeps
 * the decoded Bitmap in the memory cache and hands it to the callback on this worker thread.
 */
final class ImageFetchTask implements Runnable
{
	ImageFetchTask(String key, String url, Callback successCallback)
	{
		this.key = key;
		this.url = url;
		this.successCallback = successCallback;
	}

	public final void run()
	{
		try
		{
			File file = null;
			// Without mounted storage, file stays null: the image is always downloaded and never
			// written to disk.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
				file = new File(new File(Environment.getExternalStorageDirectory(), AppConfig.cacheDir), key);
			byte[] bytes;
			if (file != null && file.isFile())
			{
				bytes = readAll(new FileInputStream(file));
			} else
			{
				HttpURLConnection conn = (HttpURLConnection)new URL(url).openConnection();
				conn.setConnectTimeout(AppConfig.connectTimeout);
				conn.setReadTimeout(AppConfig.socketTimeout);
				bytes = readAll(conn.getInputStream());
				if (file != null)
				{
					// Creates cacheDir on the first download.
					file.getParentFile().mkdirs();
					FileOutputStream os = new FileOutputStream(file);
					os.write(bytes);
					os.close();
				}
			}
			Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			// Downloaded bytes are already on disk by this point, so a later load of the same key
			// reads them back from the file.
			if (bitmap == null)
				throw new IllegalArgumentException("not an image: " + url);
			synchronized (RequestManager.imageCache)
			{
				RequestManager.imageCache.add(new ImageEntry(key, bitmap));
			}
			if (successCallback != null)
				successCallback.onResult(bitmap);
		}
		catch (Exception ex)
		{
			Logger.error(url + ": " + ex.toString());
		}
	}

	private static byte[] readAll(InputStream is) throws java.io.IOException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		// Reads in 8192-byte chunks; a 20,000-byte stream reads as 8192 + 8192 + 3616.
		for (int n; (n = is.read(buf)) > 0; )
			bos.write(buf, 0, n);
		is.close();
		return bos.toByteArray();
	}

	private final String key;
	private final String url;
	private final Callback successCallback;
}
