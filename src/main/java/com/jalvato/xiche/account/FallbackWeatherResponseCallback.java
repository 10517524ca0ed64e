/*
 * Parses the weather fetched by city name, stores it in WeatherService.cached and passes it to the
 * outer callback. A missing key or a bad date reports "-5" instead.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

class FallbackWeatherResponseCallback implements Callback{
    final CityNameFallbackCallback owner;

    FallbackWeatherResponseCallback(CityNameFallbackCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        try {
            // The cache is set before the callback runs, so a loadWeather call made from inside
            // the callback on the same day is served from the cache.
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
