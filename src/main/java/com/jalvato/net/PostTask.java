/*
 * Built on the caller's thread and run on a worker. The constructor fixes the full URL, send
 * performs the request, and run parses the answer and reports it. UploadTask overrides only send,
 * so both share the parsing and the OK check.
 */
package com.jalvato.net;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Posts form data to a relative API name and delivers the answer on the main thread, as FetchTask
 * does for a GET, without the cache.
 */
class PostTask implements Runnable
{
	PostTask(String url, String data, Callback successCallback, Callback errorCallback)
	{
		this.url = AppConfig.baseUrl + AppConfig.apiPath + url;
		this.data = data;
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
	}

	String send()
	{
		return RequestManager.postData(url, data);
	}

	public final void run()
	{
		// Bound to the main looper, so it works from a worker thread that has no looper of its
		// own.
		Handler h = new Handler(Looper.getMainLooper());
		try
		{
			// A body that is not a JSON object throws here, and the error callback gets the
			// exception's text.
			JSONObject obj = (JSONObject)new JSONTokener(send()).nextValue();
			String status = obj.getString("status");
			if (status.toUpperCase().equals("OK"))
			{
				if (successCallback != null)
					h.post(new CallbackTask(null, successCallback, obj));
			} else
			if (errorCallback != null)
				h.post(new ErrorCallbackTask(null, errorCallback, status));
		}
		catch (Exception ex)
		{
			Logger.error(ex.toString());
			if (errorCallback != null)
				h.post(new ErrorCallbackTask(null, errorCallback, ex));
		}
	}

	final String url;
	private final String data;
	private final Callback successCallback;
	private final Callback errorCallback;
}
