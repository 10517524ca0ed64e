/*
 * After a car request returns, drops the car cache entries and reloads user info.
 * AddCarIdCallback, which adds the returned car's ID locally, is passed as getUserInfo's second
 * callback.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

import org.json.JSONObject;

final class LoadCarsCallback implements Callback{
		
	final Callback callback;

	LoadCarsCallback(Callback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onResult(Object result) {
		JSONObject object = (JSONObject) result;
        RequestManager.cleanCache("Car");
		RequestManager.cleanCache("User.GetCarList");
		UserApi.getUserInfo(new LoadCarsForwardCallback(this),  new AddCarIdCallback(this, object));
	}
}
