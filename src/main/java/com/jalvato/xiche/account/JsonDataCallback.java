/*
 * Unwraps the "data" object of a JSON response for the given callback. When that object is absent,
 * it logs the exception and reports onError(-1) to the controller's listener instead.
 */
package com.jalvato.xiche.account;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

class JsonDataCallback implements Callback {

	final RechargeController task;
	final Callback callback;
	JsonDataCallback(RechargeController task, Callback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public void onResult(Object results) {
		JSONObject json = (JSONObject)results;
		try {
			// Throws JSONException for a missing key or a non-object value such as {"data":5},
			// which sends control to the catch.
			JSONObject data = json.getJSONObject("data");
			if(this.callback != null)
				this.callback.onResult(data);
		} catch (JSONException e) {
			Logger.error(e.toString());
			if(task.callback != null)
				task.callback.onError(-1);
		}
	}}
