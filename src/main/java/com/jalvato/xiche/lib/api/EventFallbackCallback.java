/*
 * Used as the error path, it hands the caller the shared event list instead of null and ignores
 * the incoming data.
 */
package com.jalvato.xiche.lib.api;

import java.util.ArrayList;

import com.jalvato.net.Callback;

final class EventFallbackCallback implements Callback {

	final Callback callback;
	final ArrayList<Event> events;

	EventFallbackCallback(Callback callback, ArrayList<Event> events) {
		this.callback = callback;
		this.events = events;
	}

	@Override
	public void onResult(Object data) {
		if (callback != null) {
			callback.onResult(events);
		}
	}
}
