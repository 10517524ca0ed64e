/*
 * Copies a user-info response's data object into the static UserApi fields, then notifies callback
 * with null. Fields are set one at a time, so a missing key or wrong type stops the copy part way:
 * earlier fields keep the new values, later ones keep the old, and errorCallback is called with
 * null.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LoadUserInfoCallback implements Callback {

    final Callback callback;
    final Callback errorCallback;

    LoadUserInfoCallback(Callback callback, Callback errorCallback) {
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResult(Object result) {
        JSONObject object = (JSONObject) result;
        try {
            JSONObject dataObject = object.getJSONObject("data");
            UserApi.userId = dataObject.getInt("ID");
            UserApi.phone = dataObject.getString("phone");
            UserApi.portrait = dataObject.getString("portrait");
            UserApi.nickname = dataObject.getString("name");
            UserApi.sex = dataObject.getInt("sex");
            // Going through Double.toString keeps the decimal form: a balance of 12.345 becomes
            // BigDecimal 12.345 and rounds half-up to 12.35, whereas the raw double's binary value
            // would round to 12.34.
            UserApi.balance = new BigDecimal(Double.toString(dataObject.getDouble("balance")));
            UserApi.balance = UserApi.balance.setScale(2, BigDecimal.ROUND_HALF_UP);
            // Each ID list is replaced by a new list rather than cleared, so a list obtained
            // before this call keeps its old contents; an empty JSON array gives an empty list.
            UserApi.carIds = new ArrayList<Integer>();
            JSONArray carListArray = dataObject.getJSONArray("carIDList");
            for (int i = 0; i < carListArray.length(); i++) {
                UserApi.carIds.add(carListArray.getInt(i));
            }
            UserApi.addressIds = new ArrayList<Integer>();
            JSONArray addressListArray = dataObject.getJSONArray("addressIDList");
            for (int i = 0; i < addressListArray.length(); i++) {
                UserApi.addressIds.add(addressListArray.getInt(i));
            }
            UserApi.orderIds = new ArrayList<>();
            JSONArray orderListArray = dataObject.getJSONArray("orderIDList");
            for (int i = 0; i < orderListArray.length(); i++) {
                UserApi.orderIds.add(orderListArray.getInt(i));
            }
            UserApi.couponIds = new ArrayList<>();
            JSONArray couponListArray = dataObject.getJSONArray("couponIDList");
            for (int i = 0; i < couponListArray.length(); i++) {
                UserApi.couponIds.add(couponListArray.getInt(i));
            }
            if (callback != null) {
                callback.onResult(null);
            }
        } catch (JSONException e) {
            Logger.error(e.toString());
            if (errorCallback != null) {
                errorCallback.onResult(null);
            }
        }
    }
}
