/*
 * Builds a new list of Share objects from the reply's data array, in array order, for the success
 * callback.
 */
package com.jalvato.xiche.lib.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

final class ShareListCallback implements Callback {
	final Callback callback;
	final Callback errorCallback;

	ShareListCallback(Callback callback, Callback errorCallback) {
		this.callback = callback;
		this.errorCallback = errorCallback;
	}

	@Override
	public void onResult(Object data) {
		JSONObject rootJson = (JSONObject) data;
		ArrayList<Share> shareList = new ArrayList<Share>();
		try {
			JSONArray jsonArray = rootJson.getJSONArray("data");
			for (int i = 0; i < jsonArray.length(); i++) {
				try {
					// An entry that fails to decode is logged and skipped, leaving the rest in
					// place.
					shareList.add(Share.fromJson(jsonArray.getJSONObject(i)));
				} catch (JSONException e) {
					Logger.warn(e.toString());
				}
			}
			if (callback != null) {
				callback.onResult(shareList);
			}
		} catch (JSONException e) {
			// A reply with no data array sends null to errorCallback and nothing to callback.
			Logger.error(e.toString());
			if (errorCallback != null) {
				errorCallback.onResult(null);
			}
		}
	}
}
