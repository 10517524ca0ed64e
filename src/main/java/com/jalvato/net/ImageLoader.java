package com.jalvato.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * The app's stored settings (cookie, session token, user id), remote images shown in views, and
 * plain messages. init must run before any of it is used.
 */
public final class ImageLoader
{
	private static Context context;
	private static SharedPreferences prefs;

	public static void init(Context c)
	{
		context = c.getApplicationContext();
		prefs = context.getSharedPreferences("xiche", Context.MODE_PRIVATE);
	}

	public static String getString(String key)
	{
		return prefs.getString(key, "");
	}

	public static void putString(String key, String value)
	{
		prefs.edit().putString(key, value).commit();
	}

	public static int getInt(String key)
	{
		return prefs.getInt(key, 0);
	}

	public static void putInt(String key, int value)
	{
		prefs.edit().putInt(key, value).commit();
	}

	public static void showMessage(String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static void load(ImageView view, String url)
	{
		load(view, url, null);
	}

	/**
	 * A url starting with http is taken whole, any other is relative to baseUrl. The bitmap is
	 * set on the main thread; callback, if any, gets it after that.
	 */
	public static void load(final ImageView view, String url, final Callback callback)
	{
		RequestManager.fetchWithPrefix(url, url.startsWith("http"), new Callback() {
			public void onResult(final Object result) {
				view.post(new Runnable() {
					public void run() {
						view.setImageBitmap((Bitmap) result);
						if (callback != null)
							callback.onResult(result);
					}
				});
			}
		}, null);
	}
}
