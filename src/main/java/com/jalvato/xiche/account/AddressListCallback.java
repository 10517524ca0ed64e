/*
 * Turns a JSON response into Address objects and hands them on: onResult reads the "data" array,
 * appends each parsed entry to the list given at construction, and then passes that same list
 * instance to the success callback if one was supplied.
 */
package com.jalvato.xiche.account;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;
import com.jalvato.xiche.lib.api.Address;

final class AddressListCallback implements Callback {
	final Callback callback;
	final ArrayList addressList;
	/**
	 * The list is appended to and never cleared, so reusing one list across calls keeps the
	 * earlier entries alongside the new ones.
	 */
	AddressListCallback(ArrayList list, Callback successCallback) {
		this.addressList = list;
		this.callback = successCallback;
	}

	@Override
	public void onResult(Object results1) {
		JSONObject json = (JSONObject) results1;
		try {
			JSONArray results = json.getJSONArray("data");
			for (int i = 0; i < results.length(); i++) {

				// A malformed address is logged and skipped so the remaining entries still load.
				try {
					addressList.add(Address
							.fromJson(results.getJSONObject(i)));
				} catch (JSONException e) {
					Logger.debug(e.toString());
				}
			}
			if(callback != null)
				callback.onResult(addressList);
		} catch (org.json.JSONException e) {
			// If "data" is missing or not an array, the caller still receives the list, empty at
			// this point, rather than an error.
			Logger.debug(e.toString());
			if(callback != null)
				callback.onResult(addressList);
		}
	}
}
