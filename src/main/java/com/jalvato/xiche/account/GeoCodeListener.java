/*
 * Receives the geocoder results for the weather lookup. A reverse-geocode result is turned into
 * the address detail or the "-1" error code, and the coder is released once it has answered.
 */
package com.jalvato.xiche.account;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

final class GeoCodeListener implements OnGetGeoCoderResultListener {

    final GeoCoder geoCoder;
    final Callback errorCallback;
    final Callback callback;

    GeoCodeListener(GeoCoder geoCoder, Callback errorCallback, Callback callback) {
        this.geoCoder = geoCoder;
        this.errorCallback = errorCallback;
        this.callback = callback;
    }


    /**
     * Calls neither callback; the coder is destroyed only when the forward result reports no
     * error.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            geoCoder.destroy();
        }

    }

    /**
     * On success, the address detail goes to callback; on a null or failed result, -1 is
     * reported. Either way the coder is destroyed afterwards.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            Logger.debug(reverseGeoCodeResult.getAddress());
            if (callback != null) {
                callback.onResult(reverseGeoCodeResult.getAddressDetail());
            }
        } else {
            if (errorCallback != null) {
                errorCallback.onResult("-1");
            }
        }
        // Destroying the coder after the callbacks keeps it valid while they run; it cannot be
        // used again after this point.
        geoCoder.destroy();
    }
}
