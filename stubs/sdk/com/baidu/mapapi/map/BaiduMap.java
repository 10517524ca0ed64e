/* Stand-in for the Baidu map SDK (a renderer here): see stubs/sdk/README.md. */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

/** Keeps the map's status; a move tells the status listener its start, change and finish. */
public class BaiduMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnMapTouchListener {
		void onTouch(MotionEvent event);
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);
		void onMapStatusChange(MapStatus status);
		void onMapStatusChangeFinish(MapStatus status);
	}

	private MapStatus status = new MapStatus(new LatLng(39.9087, 116.3975), 12);
	private OnMapStatusChangeListener statusListener;
	OnMapTouchListener touchListener;

	/**
	 * Display settings and location data are ignored, since nothing is drawn.
	 */
	public void setMapType(int type) { }
	public void setMyLocationEnabled(boolean enabled) { }
	public void setMyLocationConfigeration(MyLocationConfiguration configuration) { }
	public void setMyLocationData(MyLocationData data) { }
	public void setOnMapTouchListener(OnMapTouchListener listener) { touchListener = listener; }
	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { statusListener = listener; }

	public void animateMapStatus(final MapStatusUpdate update) {
		// Moves in one step with a single change call, where the real map animates and reports
		// many.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				OnMapStatusChangeListener l = statusListener;
				if (l != null)
					l.onMapStatusChangeStart(status);
				// The update applies to the status as it stands when it runs, after earlier ones.
				status = new MapStatus(update.target != null ? update.target : status.target,
						update.zoom != null ? update.zoom : status.zoom);
				if (l != null) {
					l.onMapStatusChange(status);
					l.onMapStatusChangeFinish(status);
				}
			}
		});
	}
}
