/*
 * Receives LocationTracker's location data, which can be null before the first fix.
 */
package com.jalvato.xiche.lib.tool;

import com.baidu.mapapi.map.MyLocationData;

public interface LocationCallback {
    public void onLocation(MyLocationData location);
}
