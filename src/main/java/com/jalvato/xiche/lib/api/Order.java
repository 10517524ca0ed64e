/*
 * Models a service order decoded from API JSON, with its user, car, address and payment, plus an
 * evaluation or work start time depending on status. Static helpers fetch an order by ID and
 * compare calendar days. Instance methods send a cancel or an evaluation for this order's ID and
 * format its booked time range. Replies pass through the callback classes, which parse or discard
 * them before the caller is reached.
 */
package com.jalvato.xiche.lib.api;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;
import com.jalvato.net.RequestManager;

public class Order extends RequestManager implements Serializable {

	public static String washTypeName = "洗车";
	public static String inspectTypeName = "验车";

	/**
	 * dateTimeFormat reads the booked times, fullDateTimeFormat reads workStart with seconds, and
	 * dateFormat with timeFormat print getTimeRangeText.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	public static SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	public int id;
	public UserPhone user;
	public CarInfo car;
	public Address address;
	public Date startTime;
	public Date endTime;
	/**
	 * Set only for the in-progress status checked in fromJson; null otherwise.
	 */
	public Date workStart;
	public String remarks;
	public boolean cleanInterior;
	public String status;
	public String orderType;
	public Payment payment;
	public Evaluation evaluation;
	/**
	 * Stays false when the reply has no isOrderShared key.
	 */
	public boolean shared;

	/**
	 * 通过API返回的JSON数据对象初始化一个Order对象
	 */
	public static Order fromJson(JSONObject json) throws ParseException,
			JSONException {
		Order order = new Order();
		order.id = json.getInt("ID");
		order.user = UserPhone.fromJson(json.getJSONObject("user"));
		order.car = CarInfo.fromJson(json.getJSONObject("car"));
		order.address = Address.fromJson(json.getJSONObject("address"));
		order.startTime = dateTimeFormat.parse(json.getString("timeStart"));
		order.endTime = dateTimeFormat.parse(json.getString("timeEnd"));
		order.remarks = json.getString("remarks");
		order.cleanInterior = json.getInt("cleanInterior") == 1;
		order.status = json.getString("status");
		order.orderType = json.getString("type");
		order.payment = Payment.fromJson(json.getJSONObject("payment"));
		// Unlike the other keys, isOrderShared is optional: its absence is logged and parsing
		// continues.
		try {
			order.shared = json.getInt("isOrderShared") == 1;
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.info(e.toString());
		}
		// The evaluation and workStart keys are required only for the statuses tested here; any
		// other status leaves both fields null.
		if (order.status.equals("已完成")) {
			order.evaluation = Evaluation.fromJson(json
					.getJSONObject("evaluation"));
		}
		if (order.status.equals("洗车中")) {
			order.workStart = fullDateTimeFormat.parse(json
					.getString("workStart"));
		}
		return order;
	}

	/**
	 * 取得服务器上的订单详情更新
	 */
	public static void fetchDetail(int orderId, Callback callback,
			Callback errorCallback) {
		fetchAsync("Order.GetDetail?ID=" + orderId + "&moreInfo=1", 0,
				new OrderDetailCallback(callback, errorCallback), errorCallback);
	}

	/**
	 * 比较两个日期是否在同一天
	 */
	public static boolean isSameDay(Date date1, Date date2) {
		// Compares YEAR and DAY_OF_YEAR in the default time zone, so 23:59 and 00:01 on
		// consecutive days count as different days.
		Calendar sc = Calendar.getInstance();
		Calendar ec = Calendar.getInstance();
		sc.setTime(date1);
		ec.setTime(date2);

		return sc.get(Calendar.DAY_OF_YEAR) == ec.get(Calendar.DAY_OF_YEAR)
				&& sc.get(Calendar.YEAR) == ec.get(Calendar.YEAR);
	}

	/**
	 * 向服务器请求取消此订单
	 */
	public void cancel(Callback callback, Callback errorCallback) {
		fetchAsync("User.CancelOrder?orderID=" + id, 0,
				new CancelOrderCallback(this, callback), errorCallback);
	}

	/**
	 * 向服务器添加此订单的评价
	 */
	public void addEvaluation(String content, int rating, Callback callback,
			Callback errorCallback) {
		// Only content is URL-encoded and sent in the body; id and rating go into the path as
		// plain numbers. If encoding fails, nothing is sent and the error callback gets null.
		try {
			String contentString = URLEncoder.encode(content, "UTF-8");
			postDataAsync("User.AddEvaluation?orderID=" + id + "&rating="
					+ rating, "content=" + contentString, 0,
					new AddEvaluationCallback(this, callback), errorCallback);
		} catch (UnsupportedEncodingException e) {
			Logger.warn(e.toString());
			if (errorCallback != null) {
				errorCallback.onResult(null);
			}
		}
	}

	/**
	 * E.g. a 22:00 start with a 01:00 end the next day prints the start date, "22:00 - ", the
	 * next-day marker and "01:00"; an end on any other day also adds the marker.
	 */
	public String getTimeRangeText() {
		StringBuilder builder = new StringBuilder();
		builder.append(dateFormat.format(startTime)).append(" ")
				.append(timeFormat.format(startTime)).append(" - ");
		if (!isSameDay(startTime, endTime)) {
			builder.append("次日 ");
		}
		builder.append(timeFormat.format(endTime));
		return builder.toString();
	}
}
