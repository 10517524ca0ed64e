/*
 * Holds one address decoded from API JSON; the field defaults mark a record not yet filled in.
 */
package com.jalvato.xiche.lib.api;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.RequestManager;

public class Address extends RequestManager implements Serializable {

	public int id = -1;
	public String address = "";

	/**
	 * 纬度
	 */
	public double latitude = 0;

	/**
	 * 经度
	 */
	public double longitude = 0;

	/**
	 * 使用次数
	 */
	public int useCount = 0;

	/**
	 * A missing ID, address, latitude, longitude or useNumber key throws JSONException, so no
	 * partial Address is returned.
	 */
	public static Address fromJson(JSONObject json) throws JSONException {
		Address address = new Address();
		address.id = json.getInt("ID");
		address.address = json.getString("address");
		address.latitude = json.getDouble("latitude");
		address.longitude = json.getDouble("longitude");
		address.useCount = json.getInt("useNumber");
		return address;
	}

	/**
	 * True only while both defaults remain: an id below zero and an empty address.
	 */
	public boolean isEmpty() {
		return id < 0 && address.equals("");
	}
}
