/*
 * Holds a user's ID and phone number decoded from API JSON; both keys are required, and a missing
 * one throws JSONException.
 */
package com.jalvato.xiche.lib.api;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.RequestManager;

public class UserPhone extends RequestManager implements Serializable {
	public int id;
	public String phone;

	static UserPhone fromJson(JSONObject json) throws JSONException {
		UserPhone userPhone = new UserPhone();
		userPhone.id = json.getInt("ID");
		userPhone.phone = json.getString("phone");
		return userPhone;
	}
}
