/*
 * Static front end for user account requests, plus process-wide user state kept in public static
 * fields. Most methods build a query path, URL-encoding text parameters through encodeParam, and
 * pass it to fetchAsync with the caller's callback wrapped in a result handler. Order, booking and
 * payment calls go through Order, OrderRequest and Payment instead. The static lists are shared
 * mutable state that result handlers can update, as DeleteAddressCallback does for addressIds.
 */
package com.jalvato.xiche.account;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;

import com.jalvato.net.Callback;
import com.jalvato.net.PasswordUtil;
import com.jalvato.net.RequestManager;
import com.jalvato.xiche.lib.api.Order;
import com.jalvato.xiche.lib.api.OrderRequest;
import com.jalvato.xiche.lib.api.Payment;

public class UserApi extends RequestManager {

	public static String nickname;
	public static String phone;
	public static BigDecimal balance;
	public static ArrayList carIds = new ArrayList();
	public static ArrayList addressIds = new ArrayList();
	public static ArrayList couponList = new ArrayList();
	//存储已经申请发票的orderId
	public static ArrayList appliedOrderIds = new ArrayList();
	public static ArrayList orderIds = new ArrayList();
	public static ArrayList couponIds = new ArrayList();
	public static String portrait;
	public static String sessionToken2;
	public static int requestCount = 0;
	public static int sex;

	/**
	 * onErrorResult goes both to fetchAsync and into LoadUserInfoCallback, so the result handler
	 * can also report to the caller's error callback.
	 */
	public static void getUserInfo(Callback callback, Callback onErrorResult) {
		RequestManager.fetchAsync("User.GetUserInfo", 0,
				new LoadUserInfoCallback(callback, onErrorResult),
				onErrorResult);
	}

	public static void getCarList(Callback onResult) {
		final Callback callback = onResult;
		// A fresh local list per call; the static carIds is not filled here.
		// The error path returns the same list, so callers may get an empty result instead of an
		// error.
		ArrayList carList = new ArrayList();
		fetchAsync("User.GetCarList", 3600,
				new CarListCallback(carList, callback),
				new CarListResultCallback(callback, carList));
	}

	/**
	 * Built like getCarList: a fresh list per call, shared by the success handler and
	 * AddressListResultCallback, which forwards that list on error.
	 */
	public static void getAddressList(Callback onResult) {
		final Callback callback = onResult;
		ArrayList addressList = new ArrayList();
		fetchAsync("User.GetAddressList", 36000,
				new AddressListCallback(addressList, callback),
				new AddressListResultCallback(callback, addressList));
	}

	/**
	 * The local couponList shadows the static field of the same name, which this method leaves
	 * unchanged.
	 */
	public static void getCouponList(Callback onResult) {
		final Callback callback = onResult;
		ArrayList couponList = new ArrayList();
		fetchAsync("User.GetCouponList", 0,
				new CouponListCallback(couponList, callback),
				new CouponListForwarder(callback, couponList));
	}

	/**
	 * carInfo is sent as carNumber after URL-encoding, so a space becomes "+".
	 */
	public static void addCar(String carInfo, Callback callback,
			Callback onErrorResult) {
		fetchAsync("User.AddCar?carNumber=" + encodeParam(carInfo), 0,
				new LoadCarsCallback(callback), onErrorResult);
	}

	/**
	 * The phone parameter shadows the static phone field, which is not set here.
	 */
	public static void getVerifyCode(String phone, Callback callback,
			Callback onErrorResult) {
		fetchAsync("User.GetCode?Mobile=" + encodeParam(phone), 0,
				new ParseDataCallback(callback), onErrorResult);
	}

	/**
	 * Passing "" as the referee makes registerWithReferee leave the referee parameter out.
	 */
	public static void register(String code, String pw, Callback callback,
			Callback onErrorResult) {
		registerWithReferee(code, pw, "", callback, onErrorResult);
	}

	public static void registerWithReferee(String code, String pw,
			String referee, Callback callback, Callback onErrorResult) {
		StringBuilder url = new StringBuilder();
		// For example, code "1234" and no referee give "User.Register?Code=1234&password="
		// followed by the URL-encoded output of PasswordUtil.encode.
		url.append("User.Register?Code=").append(encodeParam(code)).append("&password=")
				.append(encodeParam(PasswordUtil.encode(pw)));
		// referee must be non-null because equals is called on it; an empty string means no
		// referee.
		if (!referee.equals("")) {
			url.append("&referee=").append(encodeParam(referee));
		}
		fetchAsync(url.toString(), 0, new UidCallback(callback), onErrorResult);
	}

	public static void login(String phone, String pw, Callback callback,
			Callback onErrorResult) {
		// The password goes through PasswordUtil.encode and then URL-encoding, as in registration.
		fetchAsync("User.Login?phone=" + encodeParam(phone) + "&password="
				+ encodeParam(PasswordUtil.encode(pw)), 0,
				new UidAndDataCallback(callback), onErrorResult);
	}

	// Request OrderList 加入moreInfo 1
	// "User.GetOrderList?moreInfo=1"
	public static void getOrderList(Callback onResult) {
		final Callback callback = onResult;
		ArrayList orderList = new ArrayList();
		fetchAsync("User.GetOrderList?moreInfo=1", 600,
				new OrderListCallback(orderList, callback),
				new OrderListForwarder(callback, orderList));
	}

	// Request OrderList
	// "User.GetNotAppliedOrderList?moreInfo=1"
	public static void getNotAppliedOrderList(Callback onResult) {
		final Callback callback = onResult;
		ArrayList orderList = new ArrayList();
		fetchAsync("User.GetNotAppliedOrderList?moreInfo=1", 0,
				new NotAppliedOrderListCallback(orderList, callback),
				new NotAppliedOrderListForwarder(callback, orderList));
	}

	public static void applyInvoice(ArrayList orderList, String companyName,
			String address, String contact, String phone, Callback callback,
			Callback onErrorResult) {
		// ArrayList.toString gives, for example, "[12, 34, 56]"; stripping the brackets and spaces
		// leaves "12,34,56", and an empty list leaves "". The ids are appended without
		// URL-encoding.
		String orderIDList = orderList.toString().replace("[", "")
				.replace("]", "").replace(" ", "");
		StringBuilder url = new StringBuilder();
		url.append("User.ApplyInvoice?companyName=").append(encodeParam(companyName))
				.append("&address=").append(encodeParam(address)).append("&name=")
				.append(encodeParam(contact)).append("&phone=").append(encodeParam(phone))
				.append("&orderIDList=").append(orderIDList);
		fetchAsync(url.toString(), 0,
				new NotAppliedOrderRefreshCallback(callback), onErrorResult);
	}

	public static void logout(Callback callback, Callback onErrorResult) {
		fetchAsync("User.Logout", 0, new LogoutCallback(callback), onErrorResult);
	}

	public static void changeName(String nickname, Callback callback,
			Callback onErrorResult) {
		// The nickname parameter shadows the static nickname field, which this method does not
		// assign.
		fetchAsync("User.ChangeMyName?Name=" + encodeParam(nickname), 0,
				new LoadAllCallback(callback, onErrorResult), onErrorResult);
	}

	public static void changePortrait(File portraitFile, Callback callback,
			Callback onErrorResult) {
		// PortraitUploadCallback reloads user info before the caller sees success, and both an
		// upload failure and a reload failure reach onErrorResult.
		uploadFileAsync("User.ChangeMyPortrait", portraitFile, 0,
				new PortraitUploadCallback(callback, onErrorResult), onErrorResult);
	}

	public static void changeSex(int sex, Callback callback,
			Callback onErrorResult) {
		// sex is an int, so it is appended as digits without encoding; the static sex field is not
		// set here.
		fetchAsync("User.ChangeMySex?sex=" + sex, 0,
				new LoadAfterCallback(callback, onErrorResult), onErrorResult);
	}

	/**
	 * This method and the next three let Order, OrderRequest or Payment send the request. Each
	 * only wraps the caller's success callback and passes onErrorResult through unchanged.
	 */
	public static void cancelOrder(Order order, Callback callback,
			Callback onErrorResult) {
		order.cancel(new OrderReloadCallback(callback), onErrorResult);
	}

	public static void addEvaluation(Order order, String evaluation,
			int rating, Callback callback, Callback onErrorResult) {
		order.addEvaluation(evaluation, rating,
				new OrderRefreshCallback(callback), onErrorResult);
	}

	public static void placeOrder(OrderRequest request, Callback callback,
			Callback onErrorResult) {
		request.placeOrder(new UserInfoCallback(callback), onErrorResult);
	}

	public static void pay(Payment payment, Callback callback,
			Callback onErrorResult) {
		payment.pay(new InitDataCallback(callback), onErrorResult);
	}

	public static void shareOrder(Order order, Callback callback,
			Callback onErrorResult) {
		// Only order.id is read, so order must be non-null.
		shareOrder(order.id, callback, onErrorResult);
	}

	public static void shareOrder(int shareOrderId, Callback callback,
			Callback onErrorResult) {
		fetchAsync("User.Share?orderID=" + shareOrderId, 0,
				new LoadOrdersCallback(callback), onErrorResult);
	}

	public static void deleteAddress(int addressId, Callback callback,
			Callback onErrorResult) {
		// DeleteAddressCallback updates addressIds and clears the address-list cache once this
		// call succeeds.
		fetchAsync("User.DeleteAddress?addressID=" + addressId, 0,
				new DeleteAddressCallback(addressId, callback), onErrorResult);
	}

    /**
     * contains autoboxes couponId to Integer, so ids stored in couponIds as Long or String never
     * match.
     */
    public static boolean hasCoupon(int couponId) {
        return couponIds.contains(couponId);
    }

    private static String encodeParam(Object value) {
        // String.valueOf turns null into the text "null", which is then sent. Every Java platform
        // must support UTF-8, so the catch is not expected to run; if it did, the exception would
        // be rethrown unchecked.
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
