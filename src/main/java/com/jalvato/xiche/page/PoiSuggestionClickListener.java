/*
 * One listener per suggestion row, each holding its own POI; a click puts the POI name into the
 * search box, moves the map to that point and asks for a reverse geocode. All views and state are
 * reached through the page of the PoiResultListener.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.search.core.PoiInfo;

/**
 * Click on one suggestion row; it moves the map to that POI.
 */
class PoiSuggestionClickListener implements View.OnClickListener {
    final PoiResultListener owner;
    final PoiInfo poiInfo;

    PoiSuggestionClickListener(PoiResultListener listener, PoiInfo info) {
        owner = listener;
        poiInfo = info;
    }

    @Override
    public void onClick(View view) {
        owner.page.searchEdit.setText(poiInfo.name);
        // Hides the suggestion list and keyboard before moving the map.
        owner.page.suggestScroll.setVisibility(View.GONE);
        owner.page.inputMethodManager.hideSoftInputFromWindow(owner.page.searchEdit.getWindowToken(), 0);
        // The center is stored first because the map update below reads it back from the page.
        owner.page.center = poiInfo.location;
        owner.page.map.animateMapStatus(MapStatusUpdateFactory.newLatLng(owner.page.center));
        owner.page.reverseGeocode();
    }
}
