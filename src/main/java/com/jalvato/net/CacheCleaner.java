/*
 * Loops forever on its thread: it sleeps AppConfig.cleanInterval milliseconds, then calls
 * FileCleaner.clean, even after an interrupted sleep.
 */
package com.jalvato.net;

final class CacheCleaner implements Runnable
{

	CacheCleaner(CleanerHost host)
	{
	}

	public final void run()
	{
		do
		{
			try
			{
				Thread.sleep(AppConfig.cleanInterval);
			}
			catch (InterruptedException e)
			{
				Logger.debug(e.toString());
			}
			FileCleaner.clean();
		} while (true);
	}

}
