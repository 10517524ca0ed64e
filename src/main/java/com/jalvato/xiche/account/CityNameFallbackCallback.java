/*
 * Runs when the city-ID lookup fails. For the "-2" code it requests recent weather by the
 * URL-encoded city name instead, and it reports "-3" to the outer errorCallback if encoding fails.
 */
package com.jalvato.xiche.account;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jalvato.net.AppConfig;
import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class CityNameFallbackCallback implements Callback{
    final ReverseGeocodeCallback owner;
    final ReverseGeoCodeResult.AddressComponent component;

    CityNameFallbackCallback(ReverseGeocodeCallback owner, ReverseGeoCodeResult.AddressComponent component) {
        this.owner = owner;
        this.component = component;
    }

    @Override
    public void onResult(Object result) {
        // Any other result is ignored, so no callback fires for it.
        if (result.equals("-2")) {
            try {
                // Unlike queryCityId, this sends the city name as geocoded, without removing 市.
                WeatherService.requestAsync(AppConfig.weatherUrl + "recentweathers", "cityname=" + URLEncoder.encode(component.city, "UTF-8"), new FallbackWeatherResponseCallback(this), new FallbackWeatherErrorCallback(this));
            } catch (UnsupportedEncodingException e) {
                Logger.debug(e.toString());
                if (owner.errorCallback != null) {
                    owner.errorCallback.onResult("-3");
                }
            }
        }
    }
}
