package com.jalvato.xiche.account;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;
import com.jalvato.xiche.lib.api.Order;

final class CarListCallback implements Callback {
    final ArrayList cars;
    final Callback callback;

    CarListCallback(ArrayList cars, Callback callback) {
        this.cars = cars;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        try {
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    cars.add(Order.fromJson(jsonArray.getJSONObject(i)));
                } catch (JSONException | ParseException e) {
                    Logger.d(e.toString());
                }
            }
            if (callback != null) callback.onResult(cars);
        } catch (JSONException e) {
            Logger.d(e.toString());
            if (callback != null) callback.onResult(cars);
        }
    }
}
