/*
 * Parses a response's "data" array into Order objects, appends them to the given list, then hands
 * that same list to callback. The list is not cleared first, so anything already in it stays ahead
 * of the new items.
 */
package com.jalvato.xiche.account;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;
import com.jalvato.xiche.lib.api.Order;

final class NotAppliedOrderListCallback implements Callback {
    final ArrayList orders;
    final Callback callback;

    NotAppliedOrderListCallback(ArrayList orders, Callback callback) {
        this.orders = orders;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        // result must be a non-null JSONObject; anything else throws an exception that is not
        // caught here.
        JSONObject json = (JSONObject) result;
        try {
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    orders.add(Order.fromJson(jsonArray.getJSONObject(i)));
                } catch (JSONException | ParseException e) {
                    // A bad element is logged and skipped, and the remaining elements still load.
                    Logger.d(e.toString());
                }
            }
            if (callback != null) callback.onResult(orders);
        } catch (JSONException e) {
            // A missing or non-array "data" still delivers the list, unchanged.
            Logger.d(e.toString());
            if (callback != null) callback.onResult(orders);
        }
    }
}
