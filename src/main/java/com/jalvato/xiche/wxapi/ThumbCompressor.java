/*
 * Turns a bitmap into thumbnail bytes: it scales the picture with filtering, encodes it as JPEG at
 * quality 80, and can recycle the source.
 */
package com.jalvato.xiche.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * A share's thumbnail for WeChat, which takes at most 32 KB: the picture at 100x100 as JPEG.
 */
public class ThumbCompressor {
	public static byte[] compress(Bitmap bitmap, boolean recycle) {
		Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
		// The source is recycled only after the scaled copy has been encoded, so with recycle true
		// the caller must not use bitmap afterwards.
		if (recycle)
			bitmap.recycle();
		return out.toByteArray();
	}
}
