package com.jalvato.xiche.page;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.jalvato.xiche.view.LocationSuggestItemView;

class PoiResultListener implements OnGetPoiSearchResultListener {
    final PagePosition page;
    final PoiSearch poiSearch;

    /**
     * Handles one POI search; the search object is destroyed after the first result, so later
     * results are not expected.
     */
    PoiResultListener(PagePosition position, PoiSearch search) {
        page = position;
        poiSearch = search;
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result, or one with no POI list, adds nothing.
        if (poiResult != null && poiResult.getAllPoi() != null) {
            for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                LocationSuggestItemView locationSuggestItemView = new LocationSuggestItemView(page.context);
                locationSuggestItemView.setPoi(poiInfo);
                locationSuggestItemView.setOnClickListener(new PoiSuggestionClickListener(this, poiInfo));
                // Rows are appended, and the container is not cleared here, so earlier suggestions
                // stay.
                page.suggestContainer.addView(locationSuggestItemView);
            }
        }
        poiSearch.destroy();
    }
}
