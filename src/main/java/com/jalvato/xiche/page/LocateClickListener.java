/*
 * Recenters the map picker on the device location and starts a reverse geocode for it. If no
 * location fix exists yet, it shows a toast instead.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

class LocateClickListener implements View.OnClickListener {

	final PagePosition page;

	LocateClickListener(PagePosition page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (page.myLocationData == null) {
			page.showToast("无法获取到设备当前位置");
		}
		else {
			page.myLocationButton.animate().alpha(0).setDuration(100).start();
			LatLng myPos = new LatLng(page.myLocationData.latitude, page.myLocationData.longitude);
			// center is set before the animation, so when MapStatusListener sees the same target
			// at the finish it does not geocode it a second time.
			page.center = myPos;
			page.reverseGeocode();
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(myPos);
			page.map.animateMapStatus(u);
		}
	}

}
