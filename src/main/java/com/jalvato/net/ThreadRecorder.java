/*
 * Recorder whose records carry a thread name. It looks for a ThreadEntry named like the current
 * thread in entries, or in fallbackEntries when entries is null, and otherwise uses the recorder's
 * own name. When enabled, record opens a RecordSession, collects tagged lines with
 * LogFormat.addPaddedOrText, and optionally adds a "Call stack" span taken from a new Throwable.
 * It passes the lines to RecordWriter.write with output; exceptions are swallowed and a
 * RecordResult always comes back.
 */
package com.jalvato.net;

import java.util.ArrayList;
import java.util.Iterator;

abstract class ThreadRecorder extends Recorder
{

	ThreadRecorder()
	{
	}

	/**
	 * fallbackEntries is used only when entries is null, not when entries is empty. Names must
	 * match exactly, and the chosen list is searched under its own lock.
	 */
	private ThreadEntry findEntryForCurrentThread()
	{
		ArrayList threadsLocal = null;
		if (entries != null)
			threadsLocal = entries;
		else
		if (fallbackEntries != null)
			threadsLocal = fallbackEntries;
		else
			return null;
		if (threadsLocal.size() == 0)
			return null;
		String currentThreadName = Thread.currentThread().getName();
		synchronized (threadsLocal)
		{
			for (Iterator iterator = threadsLocal.iterator(); iterator.hasNext();)
			{
				ThreadEntry te = (ThreadEntry)iterator.next();
				if (currentThreadName.equals(te.name))
					return te;
			}
			return null;
		}
	}

	public final RecordResult record(String s, int level)
	{
		if (enabled)
		{
			RecordSession session = null;
			try
			{
				session = new RecordSession(this, true);
				String file = session.fileName;
				ArrayList buffer = new ArrayList();
				LogFormat.addPaddedOrText(buffer, 550, currentThreadName());
				LogFormat.addPaddedOrText(buffer, 101, file);
				LogFormat.addPaddedOrText(buffer, 551, s);
				LogFormat.addPaddedOrText(buffer, 103, label);
				// The trace is of record itself, printed into the span; a failure here is ignored
				// so that the record is still written.
				if (session.includeStackTrace)
					try
					{
						RecordSpan span = (new RecordSpan("Call stack")).configure(0, true);
						span.indent = 4;
						session.content.spans.add(span);
						new Throwable()
								.printStackTrace(new SpanPrintStream(span, 7, false));
					}
					catch (Exception ex) { }
				session.content.appendTo(buffer);
				RecordWriter.write(buffer, output);
			}
			catch (Exception ex) { }
			// Returned even if writing threw; session is still null if the RecordSession
			// constructor failed.
			return new RecordResult(session);
		}
		else
		{
			return new RecordResult(this);
		}
	}

	/**
	 * A matched entry has the current thread's name, so this returns that name when the thread is
	 * listed, and otherwise the recorder's name.
	 */
	protected final String currentThreadName()
	{
		ThreadEntry te = findEntryForCurrentThread();
		if (te == null)
			return name;
		else
			return te.name;
	}

	protected ArrayList entries;
	protected ArrayList fallbackEntries;
}
