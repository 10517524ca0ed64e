/*
 * Runs a GET of a relative API name on a worker thread, with a response cache in front. A fresh
 * cached body is handed on; otherwise the body is fetched, checked and cached. Every callback is
 * posted to the main looper and never runs on the worker, and either callback may be null. Only
 * bodies whose status is OK are stored, so an error answer is fetched again on the next call.
 */
package com.jalvato.net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.json.JSONTokener;

final class FetchTask implements Runnable
{
	FetchTask(String url, int cacheMaxAge, Callback successCallback, Callback errorCallback)
	{
		this.url = url;
		this.cacheMaxAge = cacheMaxAge;
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
	}

	/**
	 * A cached body is reparsed on the main thread. A network body must be a JSON object whose
	 * "status" is OK in any letter case before it is cached and delivered.
	 */
	public final void run()
	{
		try
		{
			String body = RequestManager.getCachedResponse(url, cacheMaxAge);
			if (body != null)
			{
				if (successCallback != null)
					new Handler(Looper.getMainLooper()).post(new JsonCallbackTask(this, body, successCallback));
			} else
			{
				// The url "orders", for example, is requested as baseUrl followed by "api/orders".
				body = RequestManager.doGet(AppConfig.baseUrl + AppConfig.apiPath + url);
                JSONTokener jt = new JSONTokener(body);
				// A non-object body, including the "" that doGet returns on failure, throws here
				// and is reported through the catch block.
				JSONObject obj = (JSONObject)jt.nextValue();
				// A missing status throws JSONException, so the error callback gets that
				// exception's text.
				String status = obj.getString("status");
				if (status.toUpperCase().equals("OK"))
				{
					RequestManager.storeCache(url, cacheMaxAge, body);
					if (successCallback != null)
					new Handler(Looper.getMainLooper()).post(new CallbackTask(this, successCallback, obj));
				} else
				if (errorCallback != null)
					new Handler(Looper.getMainLooper()).post(new ErrorCallbackTask(this, errorCallback, status));
			}
		}
		catch (Exception ex)
		{
			Logger.error(ex.toString());
			if (errorCallback != null)
				new Handler(Looper.getMainLooper()).post(new ErrorCallbackTask(this, errorCallback, ex));
		}
	}

	private final String url;
	private final int cacheMaxAge;
	private final Callback successCallback;
    private final Callback errorCallback;
}
