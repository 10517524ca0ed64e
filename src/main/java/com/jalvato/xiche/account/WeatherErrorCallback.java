/*
 * Reports "-4" to the outer errorCallback when the weather request by city ID fails.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class WeatherErrorCallback implements Callback {

    final CityIdCallback owner;

    WeatherErrorCallback(CityIdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        if (owner.owner.errorCallback != null) {
            owner.owner.errorCallback.onResult("-4");
        }
    }
}
