/*
 * Animates the center marker while the map is dragged. On the first move it dims the locate
 * button, fades in the cross and lifts the marker; on release it fades the cross and drops the
 * marker back to markerY.
 */
package com.jalvato.xiche.page;

import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;

class MapTouchListener implements BaiduMap.OnMapTouchListener {

	final PagePosition page;
	final DisplayMetrics metrics;

	MapTouchListener(PagePosition page, DisplayMetrics metrics) {
		this.page = page;
		this.metrics = metrics;
	}

	@Override
	public void onTouch(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_UP:
			page.mapMoving = false;
			page.crossIcon.animate().alpha(0).setDuration(200).start();
			page.markerIcon.animate().y(page.markerY).setDuration(100).start();
			break;
		case MotionEvent.ACTION_MOVE:
			page.myLocationButton.setAlpha(0.4f);
			// mapMoving makes the lift run once per drag, not on every move event.
			if (!page.mapMoving) {
				page.mapMoving = true;
				page.crossIcon.animate().alpha(0.7f).setDuration(200).start();
				// Integer division sets the lift: a 1080-pixel-wide screen lifts the marker 36
				// pixels.
				page.markerIcon.animate().y(page.markerY - metrics.widthPixels / 30).setDuration(100).start();
			}
			break;
		}
	}

}
