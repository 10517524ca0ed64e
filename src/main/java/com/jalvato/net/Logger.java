/*
 * Static front over four channels, each with a fixed priority and label and all named "xiche".
 * Each call hands the line and its priority to that channel's record, and d is the same as debug.
 */
package com.jalvato.net;

import android.util.Log;

/**
 * The app's log: each line goes through a ThreadRecorder channel to the Android log.
 */
public final class Logger
{
	private static final class Channel extends ThreadRecorder
	{
		Channel(int priority, String label)
		{
			// output, label and name are inherited fields. Only ERROR's output reaches Log.ERROR,
			// the level at which RecordSession adds a stack trace.
			output = priority;
			this.label = label;
			name = "xiche";
		}
	}

	private static final Channel DEBUG = new Channel(Log.DEBUG, "debug");
	private static final Channel INFO = new Channel(Log.INFO, "info");
	private static final Channel WARN = new Channel(Log.WARN, "warn");
	private static final Channel ERROR = new Channel(Log.ERROR, "error");

	public static void debug(String s)
	{
		DEBUG.record(s, Log.DEBUG);
	}

	public static void d(String s)
	{
		debug(s);
	}

	public static void info(String s)
	{
		INFO.record(s, Log.INFO);
	}

	public static void warn(String s)
	{
		WARN.record(s, Log.WARN);
	}

	public static void error(String s)
	{
		ERROR.record(s, Log.ERROR);
	}
}
