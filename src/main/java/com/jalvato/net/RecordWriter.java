/*
 * Joins a record's lines into one Android log entry under the tag "xiche".
 */
package com.jalvato.net;

import android.util.Log;

import java.util.ArrayList;

/**
 * Writes a record's lines, after a timestamp, to the Android log at the given priority.
 */
final class RecordWriter
{
	static final class Config
	{
		boolean showDate;
	}

	static final Config config = new Config();

	static void write(ArrayList lines, int priority)
	{
		StringBuilder sb = new StringBuilder(LogFormat.currentTimestamp());
		for (Object line : lines)
			sb.append('\n').append(line);
		Log.println(priority, "xiche", sb.toString());
	}
}
