package com.jalvato.net;

import org.json.JSONObject;

final class CallbackTask implements Runnable
{
	CallbackTask(FetchTask cachefetchtask, Callback callback, JSONObject jsonobject)
	{
		this.callback = callback;
		result = jsonobject;
	}

	/**
	 * Delivers an already-parsed object; callback must not be null, which the caller checks.
	 */
	public final void run()
	{
		callback.onResult(result);
	}

	private final Callback callback;
	private final JSONObject result;
}
