/*
 * Models a discount coupon decoded from API JSON and checks it against the current clock: whether
 * it applies to a service type, whether it has run out, and how its validity period reads. A
 * coupon with an empty end date is permanent and skips every date check.
 */
package com.jalvato.xiche.lib.api;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

public class Coupon extends RequestManager implements Serializable {

	/**
	 * Shared by fromJson and getValidityText, so parsed and printed dates use the same day-only
	 * pattern.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");

	public int id;
	public String type;
	public BigDecimal price;
	public Date startDate;
	public Date endDate;
	public boolean permanent = false;
	public boolean used;

	public static Coupon fromJson(JSONObject json) throws ParseException,
			JSONException {
		Coupon coupon = new Coupon();
		coupon.id = json.getInt("ID");
		coupon.type = json.getString("type");
		// Rounded half up to two places from the decimal text of the double, e.g. 9.995 gives
		// 10.00.
		coupon.price = new BigDecimal(Double.toString(json.getDouble("price")))
				.setScale(2, BigDecimal.ROUND_HALF_UP);
		coupon.startDate = dateFormat.parse(json.getString("dateStart"));
		String endDateString = json.getString("dateEnd");
		// An empty dateEnd marks the coupon permanent and leaves endDate null. isUsableFor,
		// isExpired and getValidityText check permanent before using endDate.
		if (endDateString.equals("")) {
			coupon.permanent = true;
		} else {
			coupon.endDate = dateFormat.parse(endDateString);
		}
		// Only 1 counts as used; any other number leaves the coupon unused.
		coupon.used = json.getInt("isUsed") == 1;
		return coupon;
	}

	public static void fetchDetail(int couponId, Callback callback,
			Callback errorCallback) {
		fetchAsync("Coupon.GetDetail?ID=" + couponId, 36000,
				new CouponDetailCallback(callback, errorCallback), errorCallback);
	}

	public boolean isUsableFor(String serviceType) {
		// type is matched as a substring, so type "AB" accepts serviceType "A" and an empty type
		// accepts every service; a used coupon never qualifies.
		if ((type.contains(serviceType) || type.equals("")) && !used) {
			if (permanent) {
				return true;
			}
			// The window runs from 00:00:00.000 on the start day to 23:59:59.999 on the end day in
			// the default time zone, both ends inclusive, so a coupon that starts and ends on one
			// day is usable all that day.
			Calendar startDateCalendar = Calendar.getInstance();
			startDateCalendar.setTime(startDate);
			startDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
			startDateCalendar.set(Calendar.MINUTE, 0);
			startDateCalendar.set(Calendar.SECOND, 0);
			startDateCalendar.set(Calendar.MILLISECOND, 0);
			Calendar endDateCalendar = Calendar.getInstance();
			endDateCalendar.setTime(endDate);
			endDateCalendar.set(Calendar.HOUR_OF_DAY, 23);
			endDateCalendar.set(Calendar.MINUTE, 59);
			endDateCalendar.set(Calendar.SECOND, 59);
			endDateCalendar.set(Calendar.MILLISECOND, 999);
			if (System.currentTimeMillis() >= startDateCalendar
					.getTimeInMillis()
					&& System.currentTimeMillis() <= endDateCalendar
							.getTimeInMillis()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Only the end of the end day matters here, so a coupon whose start is still ahead is not
	 * expired, even though isUsableFor rejects it.
	 */
	public boolean isExpired() {
		if (permanent) {
			return false;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(endDate);
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		return System.currentTimeMillis() > calendar.getTimeInMillis();
	}

	public String getValidityText() {
		if (permanent) {
			return "永久";
		} else {
			return dateFormat.format(startDate) + "~"
					+ dateFormat.format(endDate);
		}
	}
}
