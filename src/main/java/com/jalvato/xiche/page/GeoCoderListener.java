/*
 * Takes Baidu geocoder results for the map-picker page. A reverse geocode result updates the
 * page's city. It also fills the current-position row from the first nearby POI, whose click goes
 * to PoiItemClickListener. The remaining POIs are shown through showNearby.
 */
package com.jalvato.xiche.page;

import android.util.TypedValue;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jalvato.xiche.R;

import java.util.List;

/**
 * A reverse geocode result destroys the GeoCoder, whether it succeeded or not.
 */
class GeoCoderListener implements OnGetGeoCoderResultListener {

	final PagePosition page;
	final GeoCoder coder;

	GeoCoderListener(PagePosition page, GeoCoder coder) {
		this.page = page;
		this.coder = coder;
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// A forward geocode result destroys the coder only when it succeeded without error.
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			coder.destroy();
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
			page.city = result.getAddressDetail().city;
			List<PoiInfo> poiList = result.getPoiList();
			// With no POIs, the city is still updated but the position row and nearby list are
			// left unchanged.
			if (poiList != null && poiList.size() > 0) {
				PoiInfo info = poiList.get(0);
				// The label reads "name，address", while the address saved on click joins them as
				// address then name.
				page.currentPosition.setLabel(info.name + "，" + info.address)
					.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 16)
					.setLabelColor(page.getResources().getColor(R.color.t_color3))
					.setTextPadding(TypedValue.COMPLEX_UNIT_DIP, 0, 10, 0, 10)
					.setIcon(page.getResources().getDrawable(R.drawable.weizhi))
					.setIconPadding(TypedValue.COMPLEX_UNIT_DIP, 8)
					.setDividersVisible(false, true)
					.setDividerColor(page.getResources().getColor(R.color.di_color2))
					.setOnClickListener(new PoiItemClickListener(this, info));
				page.showNearby(poiList);
			}
		}
		coder.destroy();
	}

}
