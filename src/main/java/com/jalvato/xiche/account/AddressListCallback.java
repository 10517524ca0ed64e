package com.jalvato.xiche.account;

import java.text.ParseException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;
import com.jalvato.xiche.lib.api.Order;

final class AddressListCallback implements Callback {
    final ArrayList addresses;
    final Callback callback;

    AddressListCallback(ArrayList addresses, Callback callback) {
        this.addresses = addresses;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        try {
            JSONArray jsonArray = json.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    addresses.add(Order.fromJson(jsonArray.getJSONObject(i)));
                } catch (JSONException | ParseException e) {
                    Logger.d(e.toString());
                }
            }
            if (callback != null) callback.onResult(addresses);
        } catch (JSONException e) {
            Logger.d(e.toString());
            if (callback != null) callback.onResult(addresses);
        }
    }
}
