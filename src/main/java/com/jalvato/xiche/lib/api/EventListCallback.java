/*
 * Fills the list shared with EventFallbackCallback from the reply's data array and answers the
 * caller with that list in both outcomes.
 */
package com.jalvato.xiche.lib.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

final class EventListCallback implements Callback {

	final ArrayList<Event> events;
	final Callback callback;

	EventListCallback(ArrayList<Event> events, Callback callback) {
		this.events = events;
		this.callback = callback;
	}

	@Override
	public void onResult(Object data) {
		JSONObject rootJson = (JSONObject) data;
		try {
			JSONArray jsonArray = rootJson.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					// A malformed entry is logged and skipped, so the list keeps the rest.
					events.add(Event.fromJson(jsonArray.getJSONObject(i)));
				} catch (JSONException e) {
					Logger.warn(e.toString());
				}
			}
			if (callback != null) {
				callback.onResult(events);
			}
		} catch (JSONException e) {
			Logger.error(e.toString());
			if (callback != null) {
				callback.onResult(events);
			}
		}

	}
}
