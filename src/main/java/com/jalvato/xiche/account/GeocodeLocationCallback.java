/*
 * Takes the first location, stops the tracker and starts a reverse geocode of that point on the
 * given coder, whose listener carries the result on.
 */
package com.jalvato.xiche.account;

import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.jalvato.xiche.lib.tool.LocationTracker;

final class GeocodeLocationCallback implements com.jalvato.xiche.lib.tool.LocationCallback{

    final LocationTracker locator;
    final GeoCoder geoCoder;

    GeocodeLocationCallback(LocationTracker locator, GeoCoder geoCoder) {
        this.locator = locator;
        this.geoCoder = geoCoder;
    }

    @Override
    public void onLocation(MyLocationData location) {
        // Detaching and stopping first means later locations don't start a second reverse geocode.
        locator.setCallback(null);
        locator.stop();
        LatLng ltLng = new LatLng(location.latitude, location.longitude);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ltLng));
    }
}
