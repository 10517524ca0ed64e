/*
 * Static helpers over one SharedPreferences file named "xiche" and the application context, both
 * set by init, which App.onCreate calls for each page. Settings are written with commit, which
 * finishes writing before it returns. Image loading goes through RequestManager and reaches the
 * view on its own thread through view.post.
 */
package com.jalvato.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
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
		// The application context is kept rather than the page, so this static field never holds a
		// closed page.
		context = c.getApplicationContext();
		prefs = context.getSharedPreferences("xiche", Context.MODE_PRIVATE);
	}

	public static String getString(String key)
	{
		// A key that was never stored reads as ""; getInt gives 0 in the same case.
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

	/** The app's own version name. */
	public static String getCurrentVersion()
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (Exception ex)
		{
			return "";
		}
	}

	/**
	 * The newest version the backend publishes, in version.txt under baseUrl ("" if unknown).
	 * Callers on the main thread wait for it; the request itself runs on a worker thread.
	 */
	public static String getLatestVersion()
	{
		final String[] latest = { "" };
		Thread fetch = new Thread(new Runnable() {
			public void run()
			{
				// trim drops the file's surrounding whitespace, so "2.1\n" becomes "2.1".
				latest[0] = RequestManager.fetchRaw(AppConfig.baseUrl + "version.txt").trim();
			}
		});
		fetch.start();
		try
		{
			fetch.join();
		}
		catch (InterruptedException ex)
		{
			// Restores the interrupt flag; the caller then gets whatever latest[0] holds, which is
			// "" if the fetch has not finished.
			Thread.currentThread().interrupt();
		}
		return latest[0];
	}

	/** Opens the newest version's download. */
	public static void startUpdate(Activity activity)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.baseUrl + "xiche.apk")));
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
						// result is cast to Bitmap, the type ImageFetchTask delivers.
						view.setImageBitmap((Bitmap) result);
						if (callback != null)
							callback.onResult(result);
					}
				});
			}
		}, null);
	}
}
