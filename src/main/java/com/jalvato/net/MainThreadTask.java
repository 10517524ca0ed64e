/*
 * Runnable that calls its Callback with null, as a signal carrying no result.
 */
package com.jalvato.net;

final class MainThreadTask implements Runnable
{
	MainThreadTask(DelayedCallbackThread thread, Callback callback)
	{
		this.callback = callback;
	}

	public final void run()
	{
		callback.onResult(null);
	}

	private final Callback callback;
}
