/*
 * Built from a RecordSession, it holds that session; built from a Recorder, session is always
 * null.
 */
package com.jalvato.net;

/**
 * What record gives back: the session that was written, or none when the channel is off.
 */
final class RecordResult
{
	RecordResult(RecordSession session)
	{
		this.session = session;
	}

	RecordResult(Recorder recorder)
	{
		this.session = null;
	}

	final RecordSession session;
}
