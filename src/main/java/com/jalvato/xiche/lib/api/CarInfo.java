/*
 * Holds a car ID and number, either built locally from a number alone or decoded from API JSON.
 */
package com.jalvato.xiche.lib.api;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.RequestManager;

public class CarInfo extends RequestManager implements Serializable {

	public int id = -1;
	public String carNumber;

	public CarInfo() {
		// Starts from an empty number, the value isEmpty treats as unset.
		this("");
	}

	public CarInfo(String carNumber) {
		this.carNumber = carNumber;
	}

	public static CarInfo fromJson(JSONObject json) throws JSONException {
		CarInfo car = new CarInfo();
		car.id = json.getInt("ID");
		car.carNumber = json.getString("carNumber");
		return car;
	}

	public boolean isEmpty() {
		return id < 0 && carNumber.equals("");
	}
}
