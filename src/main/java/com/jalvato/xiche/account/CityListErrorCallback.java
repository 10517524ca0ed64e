/*
 * Turns any failure of the city-list request into "-2", the same code CityListCallback sends when
 * no province matches.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

final class CityListErrorCallback implements Callback{
    final Callback callback;

    CityListErrorCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        if (callback != null) {
            callback.onResult("-2");
        }
    }
}
