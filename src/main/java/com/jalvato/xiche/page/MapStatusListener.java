/*
 * Reacts only when the map stops moving. If the new target differs from page.center, it stores the
 * new target, reverse geocodes it and clears the current position and nearby list.
 */
package com.jalvato.xiche.page;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {

	final PagePosition page;

	MapStatusListener(PagePosition page) {
		this.page = page;
	}

	@Override
	public void onMapStatusChangeStart(MapStatus status) {

	}

	@Override
	public void onMapStatusChange(MapStatus status) {

	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		LatLng newCenter = status.target;
		if (!newCenter.equals(page.center)) {
			page.center = newCenter;
			page.reverseGeocode();
			page.currentPosition.reset();
			page.clearNearby();
		}
	}

}
