/*
 * Follows the same flow as the address loader, but for cars: each object in the response's "data"
 * array becomes a CarInfo appended to the supplied list, and the success callback then receives
 * that list.
 */
package com.jalvato.xiche.account;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;
import com.jalvato.xiche.lib.api.CarInfo;

final class CarListCallback implements Callback {
	final Callback callback;
	final ArrayList carList;
	/**
	 * Entries are added to the caller's list as it is; the list is not cleared first.
	 */
	CarListCallback(ArrayList list, Callback successCallback) {
		this.carList = list;
		this.callback = successCallback;
	}

	@Override
	public void onResult(Object results1) {
		// The result must be a JSONObject; any other type fails this cast before the try block is
		// reached.
		JSONObject json = (JSONObject) results1;
		try {
			JSONArray results = json.getJSONArray("data");
			for (int i = 0; i < results.length(); i++) {

				// A bad entry is logged and skipped so the rest still load.
				try {
					carList.add(CarInfo
							.fromJson(results.getJSONObject(i)));
				} catch (JSONException e) {
					Logger.debug(e.toString());
				}
			}
			if(callback != null)
				callback.onResult(carList);
		} catch (org.json.JSONException e) {
			// If "data" is missing or not an array, the caller still gets the list, empty here,
			// never an error.
			Logger.debug(e.toString());
			if(callback != null)
				callback.onResult(carList);
		}
	}
}
