/*
 * Waits delayMs milliseconds on its own thread, then posts a MainThreadTask to the main looper so
 * the callback runs on the UI thread.
 */
package com.jalvato.net;

import android.os.Handler;
import android.os.Looper;

public final class DelayedCallbackThread extends Thread
{
	public DelayedCallbackThread(int delay, Callback callback)
	{
		delayMs = delay;
		this.callback = callback;
	}

	public final void run()
	{
		try
		{
			Thread.sleep(delayMs);
		}
		catch (InterruptedException ex)
		{
			Logger.error(ex.toString());
		}
		// An interrupt only shortens the wait; the callback is still posted, and a null callback
		// skips posting.
		if (callback != null)
			new Handler(Looper.getMainLooper()).post(new MainThreadTask(this, callback));
    }

	private final int delayMs;
    private final Callback callback;
}
