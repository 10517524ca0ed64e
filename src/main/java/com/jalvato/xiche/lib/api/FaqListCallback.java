/*
 * Turns the reply's data array into a new list of Faq entries for the caller, one list per reply.
 */
package com.jalvato.xiche.lib.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

final class FaqListCallback implements Callback {
	final Callback callback;
	final Callback errorCallback;

	FaqListCallback(Callback callback, Callback errorCallback) {
		this.callback = callback;
		this.errorCallback = errorCallback;
	}

	@Override
	public void onResult(Object data) {
		JSONObject rootJson = (JSONObject) data;
		ArrayList<Faq> list = new ArrayList<Faq>();
		try {
			JSONArray jsonArray = rootJson.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					// Entries that fail to decode are logged and dropped, so the list may be
					// shorter than the array, or empty.
					list.add(Faq.fromJson(jsonArray.getJSONObject(i)));
				} catch (JSONException e) {
					Logger.warn(e.toString());
				}
			}

			if (callback != null) {
				callback.onResult(list);
			}
		} catch (JSONException e) {
			// Without a data array the caller gets nothing, and errorCallback receives null.
			Logger.error(e.toString());
			if (errorCallback != null) {
				errorCallback.onResult(null);
			}
		}
	}
}
