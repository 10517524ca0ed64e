/*
 * Reports "-4" to the outer errorCallback when the weather request by city name fails, the same
 * code the city-ID path uses.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class FallbackWeatherErrorCallback implements Callback{
    final CityNameFallbackCallback owner;
    FallbackWeatherErrorCallback(CityNameFallbackCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        if (owner.owner.errorCallback != null) {
            owner.owner.errorCallback.onResult("-4");
        }
    }
}
