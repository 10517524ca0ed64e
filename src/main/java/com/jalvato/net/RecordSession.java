/*
 * Gathers what a record needs before it is written; findSource costs a full stack walk.
 */
package com.jalvato.net;

/**
 * One record being written: the source file and line of the code that logged it, and whether a
 * call stack goes with it (for errors).
 */
final class RecordSession
{
	RecordSession(Recorder recorder, boolean findSource)
	{
		includeStackTrace = recorder.output >= android.util.Log.ERROR;
		if (findSource)
		{
			for (StackTraceElement e : new Throwable().getStackTrace())
			{
				String c = e.getClassName();
				// Skips frames of the Record* classes in this package, of classes ending in
				// Recorder, and of Logger with its Channel. The first other frame gives a value
				// such as "Orders.java:42"; if no frame is left, fileName stays null.
				if (!c.startsWith(RecordSession.class.getPackage().getName() + ".Record")
						&& !c.endsWith("Recorder") && !c.startsWith(Logger.class.getName()))
				{
					fileName = e.getFileName() + ":" + e.getLineNumber();
					break;
				}
			}
		}
	}

	String fileName;
	final boolean includeStackTrace;
	final RecordSpan content = new RecordSpan(null);
}
