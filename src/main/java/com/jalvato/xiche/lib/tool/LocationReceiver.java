/*
 * Logs every non-null report and keeps only GPS, network or offline fixes, which become the
 * tracker's lastLocation, rebuild its locationData and go to its callback. A null report or any
 * other type triggers another requestLocation, so the client keeps asking until an accepted fix
 * arrives.
 */
package com.jalvato.xiche.lib.tool;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class LocationReceiver implements BDLocationListener {
    final LocationTracker tracker;

    LocationReceiver(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
            tracker.logLocation(location);
        }

        if (location == null) {
            tracker.client.requestLocation();
        } else {
            switch (location.getLocType()) {
                case BDLocation.TypeGpsLocation:
                case BDLocation.TypeNetWorkLocation:
                case BDLocation.TypeOffLineLocation:
                    tracker.lastLocation = location;
                    tracker.updateLocationData();
                    if (tracker.callback != null) {
                        tracker.callback.onLocation(tracker.locationData);
                    }
                    break;
                default:
                    tracker.client.requestLocation();
                    break;
            }
        }
    }
}
