/*
 * Parses a service-list response into ServiceDetail objects for the success callback. If the
 * "data" field is missing or is not an array, the error is logged and the error callback receives
 * null instead. Either callback may be null and is then skipped.
 */
package com.jalvato.xiche.lib.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

final class GetDetailListCallback implements Callback {
    final Callback successCallback;
    final Callback errorCallback;

    GetDetailListCallback(Callback successCallback, Callback errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResult(Object object) {
        JSONObject response = (JSONObject)object;
        ArrayList<ServiceDetail> detailList = new ArrayList<>();

        try {
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                // Catching each entry separately means a malformed element is logged and dropped
                // instead of failing the whole list, so the delivered list can be shorter than the
                // array, or empty.
                try {
                    detailList.add(ServiceDetail.fromJson(data.getJSONObject(i)));
                } catch (JSONException ex) {
                    Logger.debug(ex.toString());
                }
            }
            if (successCallback != null) {
                successCallback.onResult(detailList);
            }
        } catch (JSONException ex) {
            Logger.error(ex.toString());
            if (errorCallback != null) {
                errorCallback.onResult(null);
            }
        }
    }
}
