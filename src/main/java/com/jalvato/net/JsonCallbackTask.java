/*
 * Parses a JSON string on whichever thread runs this task and passes the resulting JSONObject to
 * the callback; a JSONException is logged and the callback isn't called.
 */
package com.jalvato.net;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

final class JsonCallbackTask implements Runnable
{
	JsonCallbackTask(FetchTask task, String json, Callback callback)
	{
		this.json = json;
		this.callback = callback;
	}

	public final void run()
	{
		JSONTokener jt = new JSONTokener(json);
		try
		{
			JSONObject obj = (JSONObject)jt.nextValue();
			callback.onResult(obj);
		}
		catch (JSONException ex)
		{
			Logger.error(ex.toString());
		}
	}

	private final String json;
	private final Callback callback;
}
