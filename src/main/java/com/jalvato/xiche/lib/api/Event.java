/*
 * Decodes events from API JSON and fetches the list of available ones.
 */
package com.jalvato.xiche.lib.api;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

public class Event extends RequestManager implements Serializable {
	public int id;
	public String snapshot;

	static Event fromJson(JSONObject json) throws JSONException {
		Event event = new Event();
		event.id = json.getInt("ID");
		event.snapshot = json.getString("snapshot");
		return event;
	}

	public static void getAvailableEvents(Callback callback) {
		// Both callbacks share this list, so the caller receives this list and not null from
		// either callback, holding whatever entries were parsed.
		ArrayList<Event> events = new ArrayList<Event>();
		fetchAsync("Event.GetAvailableEventList", 3600, new EventListCallback(
				events, callback), new EventFallbackCallback(callback, events));
	}
}
