package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class AddCarIdCallback implements Callback {

    final LoadCarsCallback owner;
    final JSONObject object;

    AddCarIdCallback(LoadCarsCallback owner, JSONObject object) {
        this.owner = owner;
        this.object = object;
    }

    /**
     * Adds the ID from the saved response only if it is absent, so carIds gets no duplicates. The
     * callback fires even when the ID cannot be read.
     */
    @Override
    public void onResult(Object result) {
        try {
            int carId = object.getInt("ID");
            if (!UserApi.carIds.contains(carId)) {
                UserApi.carIds.add(carId);
            }
        } catch (JSONException e) {
            Logger.error(e.toString());
        }
        if (owner.callback != null) {
            owner.callback.onResult(null);
        }
    }
}
