/*
 * Receives GeoCoder results for LocationReceivedListener and writes the reverse-geocoded address
 * into the shared current order. Only a non-null, error-free reverse result is used: its first POI
 * becomes the order address, the position label is updated, the spinner is hidden and the coder is
 * destroyed.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jalvato.net.Logger;

import java.util.List;

class ReverseGeocodeListener implements OnGetGeoCoderResultListener {
    final LocationReceivedListener listener;
    final GeoCoder coder;

    ReverseGeocodeListener(LocationReceivedListener listener, GeoCoder coder) {
        this.listener = listener;
        this.coder = coder;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Forward geocode results carry no data to the order; the coder is destroyed here only on
        // success.
        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            coder.destroy();
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            Logger.d(reverseGeoCodeResult.getAddress());
            List<PoiInfo> list = reverseGeoCodeResult.getPoiList();
            if (list.size() > 0) {
                PoiInfo poi = list.get(0);
                // The stored address is the POI address followed by its name with no separator,
                // and it uses the POI's own coordinates rather than the device fix.
                PageXiche.currentOrder.setAddress(poi.address + poi.name, poi.location.latitude, poi.location.longitude);
                listener.page.positionText.setText(PageXiche.currentOrder.getAddress().address);
                listener.page.positionProgress.setVisibility(View.GONE);
            }
            coder.destroy();
        }
    }
}
