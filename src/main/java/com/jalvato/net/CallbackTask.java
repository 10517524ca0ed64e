/*
 * Holds a callback and an already parsed JSON result so that whichever thread runs this Runnable
 * delivers the result.
 */
package com.jalvato.net;

import org.json.JSONObject;

final class CallbackTask implements Runnable
{
	CallbackTask(FetchTask task, Callback callback, JSONObject result)
	{
		this.callback = callback;
		this.result = result;
	}

	public final void run()
	{
		callback.onResult(result);
	}

	private final Callback callback;
	private final JSONObject result;
}
