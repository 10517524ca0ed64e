/*
 * Parses the charge object under the reply's data key into a ChargeRecord and hands it to the
 * success callback; a missing data key or field is logged and reported to the error callback with
 * null instead.
 */
package com.jalvato.xiche.lib.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

final class ChargeDetailCallback implements Callback {
	final Callback callback;
	final Callback errorCallback;

	ChargeDetailCallback(Callback callback, Callback errorCallback) {
		this.callback = callback;
		this.errorCallback = errorCallback;
	}

	@Override
	public void onResult(Object data) {
		JSONObject rootJson = (JSONObject) data;
		try {
			ChargeRecord record = ChargeRecord.fromJson(rootJson
					.getJSONObject("data"));
			if (callback != null) {
				callback.onResult(record);
			}
		} catch (JSONException e) {
			Logger.error(e.toString());
			if (errorCallback != null) {
				errorCallback.onResult(null);
			}
		}
	}
}
