/*
 * Turns a single location fix into an order address. The tracker is detached and stopped first,
 * then a new GeoCoder reverse-geocodes the fix; ReverseGeocodeListener gets both the result and
 * the coder so it can destroy it.
 */
package com.jalvato.xiche.page;

import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.jalvato.xiche.lib.tool.LocationCallback;
import com.jalvato.xiche.lib.tool.LocationTracker;

class LocationReceivedListener implements LocationCallback {
    final PageXiche page;
    final LocationTracker locator;

    LocationReceivedListener(PageXiche page, LocationTracker locator) {
        this.page = page;
        this.locator = locator;
    }

    @Override
    public void onLocation(MyLocationData location) {
        // Detaching first means later fixes never reach this listener again.
        this.locator.setCallback(null);
        this.locator.stop();
        LatLng ll = new LatLng(location.latitude, location.longitude);
        GeoCoder coder = GeoCoder.newInstance();
        coder.setOnGetGeoCodeResultListener(new ReverseGeocodeListener(this, coder));
        coder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
    }
}
