/*
 * Takes the reverse-geocoded address and starts the city-ID lookup, with CityIdCallback continuing
 * on success and CityNameFallbackCallback on failure; both reach this object's callback and
 * errorCallback through their owner field.
 */
package com.jalvato.xiche.account;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jalvato.net.Callback;

final class ReverseGeocodeCallback implements Callback {

    final Callback callback;
    final Callback errorCallback;

    ReverseGeocodeCallback(Callback callback, Callback errorCallback) {
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResult(Object result) {
        ReverseGeoCodeResult.AddressComponent ac = (ReverseGeoCodeResult.AddressComponent) result;
        WeatherService.queryCityId(ac, new CityIdCallback(this), new CityNameFallbackCallback(this, ac));
    }
}
