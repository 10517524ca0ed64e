/*
 * Only println(Object) reaches the span; every other write goes to a stream that discards it.
 */
package com.jalvato.net;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * Collects printed lines into a span, dropping the first skip lines (the logger's own frames).
 */
final class SpanPrintStream extends PrintStream
{
	SpanPrintStream(RecordSpan span, int skip, boolean autoFlush)
	{
		super(OutputStream.nullOutputStream(), autoFlush);
		this.span = span;
		this.skip = skip;
	}

	public void println(Object x)
	{
		// With skip 2, the first two calls are dropped and the third is added, trimmed.
		if (skip > 0)
			skip--;
		else
			span.lines.add(String.valueOf(x).trim());
	}

	private final RecordSpan span;
	private int skip;
}
