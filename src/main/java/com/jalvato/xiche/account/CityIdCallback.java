/*
 * Receives the city ID found by the city-list lookup and requests recent weather for it; the
 * response and error callbacks reach the outer ReverseGeocodeCallback through owner.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.AppConfig;
import com.jalvato.net.Callback;

class CityIdCallback implements Callback{

    final ReverseGeocodeCallback owner;

    CityIdCallback(ReverseGeocodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        String cityid = (String) result;
        WeatherService.requestAsync(AppConfig.weatherUrl + "recentweathers", "cityid=" + cityid, new WeatherResponseCallback(this), new WeatherErrorCallback(this));
    }
}
