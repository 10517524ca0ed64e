/*
 * Parses the "data" object of a place-order reply into an Order and passes it to the one wrapped
 * callback. A JSON or date-parse failure is logged and the same callback receives null, so callers
 * must treat null as failure. The held OrderRequest is not read here.
 */
package com.jalvato.xiche.lib.api;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

class PlaceOrderCallback implements Callback {
    final Callback callback;
    final OrderRequest orderRequest;

    PlaceOrderCallback(OrderRequest orderRequest, Callback callback) {
        this.orderRequest = orderRequest;
        this.callback = callback;
    }

    @Override
    public void onResult(Object object) {
        JSONObject response = (JSONObject)object;

        Order order = null;
        try {
            order = Order.fromJson(response.getJSONObject("data"));
            if (callback != null) {
                callback.onResult(order);
            }
        } catch (JSONException | ParseException ex) {
            Logger.debug(ex.toString());
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }
}
