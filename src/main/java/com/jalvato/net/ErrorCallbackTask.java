/*
 * Carries a failure to a Callback as text; FetchTask and PostTask post it to the main looper.
 */
package com.jalvato.net;

final class ErrorCallbackTask implements Runnable
{
	ErrorCallbackTask(FetchTask task, Callback callback, Object error)
	{
		this.callback = callback;
		// Converted once with String.valueOf, so null becomes "null" and an exception becomes its
		// toString.
		this.error = String.valueOf(error);
	}

	/**
	 * Runs on the main thread and hands the status, or the exception's text, on as a String.
	 */
	public final void run()
	{
		callback.onResult(error);
	}

	private final Callback callback;
	private final String error;
}
