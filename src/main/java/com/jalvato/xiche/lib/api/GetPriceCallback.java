/*
 * Reads the "data" object of a price response into a PriceInfo and passes it to the success
 * callback. Any missing or non-numeric field logs the error and sends null to the error callback;
 * null callbacks are skipped.
 */
package com.jalvato.xiche.lib.api;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

final class GetPriceCallback implements Callback {
    final Callback successCallback;
    final Callback errorCallback;

    GetPriceCallback(Callback successCallback, Callback errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResult(Object object) {
        JSONObject response = (JSONObject)object;

        try {
            JSONObject data = response.getJSONObject("data");
            PriceInfo p = new PriceInfo();
            // Going through Double.toString keeps the short decimal text of the double, so 1.005
            // rounds half-up to 1.01; building straight from the double's binary value would give
            // 1.00.
            p.original = new BigDecimal(Double.toString(data.getDouble("original"))).setScale(2, BigDecimal.ROUND_HALF_UP);
            p.current = new BigDecimal(Double.toString(data.getDouble("current"))).setScale(2, BigDecimal.ROUND_HALF_UP);
            p.interior = new BigDecimal(Double.toString(data.getDouble("interior"))).setScale(2, BigDecimal.ROUND_HALF_UP);
            if (successCallback != null) {
                successCallback.onResult(p);
            }
        } catch (JSONException e) {
            Logger.debug(e.toString());
            if (errorCallback != null) {
                errorCallback.onResult(null);
            }
        }
    }
}
