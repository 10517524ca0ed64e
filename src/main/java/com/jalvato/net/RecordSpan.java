/*
 * A tree of spans that appendTo flattens depth-first into one list of lines.
 */
package com.jalvato.net;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled block of a record: its own lines, indented, then its child spans.
 */
final class RecordSpan
{
	RecordSpan(String title)
	{
		this.title = title;
	}

	RecordSpan configure(int indent, boolean visible)
	{
		this.indent = indent;
		this.visible = visible;
		return this;
	}

	void appendTo(ArrayList buffer)
	{
		// A hidden span hides its children too.
		if (!visible)
			return;
		// indent must not be negative, or substring throws. An indent of 4 gives four spaces, and
		// 20 is capped at 16; each child uses its own indent, not its parent's plus its own.
		String pad = "                ".substring(0, Math.min(16, indent));
		if (title != null)
			buffer.add(title);
		for (String line : lines)
			buffer.add(pad + line);
		for (RecordSpan span : spans)
			span.appendTo(buffer);
	}

	int indent;
	private boolean visible = true;
	private final String title;
	final List<String> lines = new ArrayList<String>();
	final List<RecordSpan> spans = new ArrayList<RecordSpan>();
}
