/*
 * Parses the weather fetched by city ID, stores it in WeatherService.cached and passes it to the
 * outer callback. A missing retData key, a bad field or an unparsable date reports "-5" instead.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

class WeatherResponseCallback implements Callback {

    final CityIdCallback owner;

    WeatherResponseCallback(CityIdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        try {
            // Setting the cache first means a loadWeather call on the same day, even one made from
            // the callback, returns this object without a new lookup.
            WeatherService.cached = WeatherService.parseWeather(json.getJSONObject("retData"));
            if (owner.owner.callback != null) {
                owner.owner.callback.onResult(WeatherService.cached);
            }
        } catch (JSONException | ParseException e) {
            Logger.debug(e.toString());
            if (owner.owner.errorCallback != null) {
                owner.owner.errorCallback.onResult("-5");
            }
        }
    }
}
