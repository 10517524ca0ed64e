/*
 * Parses the coupon under the reply's data key and passes it to the success callback; when a key
 * is missing or a date does not match yyyy-MM-dd, the error is logged and the error callback gets
 * null.
 */
package com.jalvato.xiche.lib.api;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

final class CouponDetailCallback implements Callback {

	final Callback callback;
	final Callback errorCallback;

	CouponDetailCallback(Callback callback, Callback errorCallback) {
		this.callback = callback;
		this.errorCallback = errorCallback;
	}

	@Override
	public void onResult(Object data) {
		JSONObject rootJson = (JSONObject) data;
		try {
			Coupon coupon = Coupon.fromJson(rootJson.getJSONObject("data"));
			if (callback != null) {
				callback.onResult(coupon);
			}
		} catch (JSONException | ParseException e) {
			Logger.error(e.toString());
			if (errorCallback != null) {
				errorCallback.onResult(null);
			}
		}
	}
}
