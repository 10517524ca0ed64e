/*
 * Parses the order under the reply's data key and passes it to the success callback; a missing
 * required key or unparseable date is logged and the error callback gets null, so callers never
 * see a half-built order.
 */
package com.jalvato.xiche.lib.api;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

final class OrderDetailCallback implements Callback {

	final Callback callback;
	final Callback errorCallback;

	OrderDetailCallback(Callback callback, Callback errorCallback) {
		this.callback = callback;
		this.errorCallback = errorCallback;
	}

	@Override
	public void onResult(Object data) {
		JSONObject rootJson = (JSONObject) data;
		try {
			Order order = Order.fromJson(rootJson.getJSONObject("data"));
			if (callback != null) {
				callback.onResult(order);
			}
		} catch (JSONException | ParseException e) {
			Logger.error(e.toString());
			if (errorCallback != null) {
				errorCallback.onResult(null);
			}
		}
	}
}
