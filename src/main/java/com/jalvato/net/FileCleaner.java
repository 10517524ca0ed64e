/*
 * Prunes the folder that ImageFetchTask writes images into. It does nothing when storage is
 * unmounted or the folder cannot be listed.
 */
package com.jalvato.net;

import android.os.Environment;

import java.io.File;

/**
 * Deletes the image files on external storage that have not been written for cleanInterval ms.
 */
final class FileCleaner
{
	static void clean()
	{
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			return;
		File[] files = new File(Environment.getExternalStorageDirectory(), AppConfig.cacheDir).listFiles();
		if (files == null)
			return;
		long oldest = System.currentTimeMillis() - AppConfig.cleanInterval;
		// Only plain files at the top level are deleted; folders are left in place.
		for (File f : files)
		{
			if (f.isFile() && f.lastModified() < oldest)
				f.delete();
		}
	}
}
