/*
 * Holds an order's evaluation, with its ID, day, text and rating, decoded from API JSON.
 */
package com.jalvato.xiche.lib.api;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.RequestManager;

public class Evaluation extends RequestManager implements Serializable {
	public static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	public int id;
	public Date date;
	public String content;
	public int rating;

	static Evaluation fromJson(JSONObject json) throws ParseException,
			JSONException {
		Evaluation evaluation = new Evaluation();
		evaluation.id = json.getInt("ID");
		// Only the day is kept because the pattern stops at yyyy-MM-dd; text that does not begin
		// with that pattern throws ParseException out of fromJson.
		evaluation.date = dateFormat.parse(json.getString("date"));
		evaluation.content = json.getString("content");
		evaluation.rating = json.getInt("rating");
		return evaluation;
	}
}
