/* Stand-in for the Baidu search service (a server here): see stubs/sdk/README.md. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reverse geocoding from the places file: the nearest place within 20 km gives the address,
 * city and province, and the places within 2 km are the nearby list. Answers on the main thread.
 */
public class GeoCoder {
	private OnGetGeoCoderResultListener listener;

	public static GeoCoder newInstance() { return new GeoCoder(); }

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) { this.listener = listener; }

	public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				ReverseGeoCodeResult result = new ReverseGeoCodeResult();
				// Searches the places file, not a server, so a request never fails for want of a
				// network, and the call always returns true.
				List<PoiInfo> near = Places.near(option.location, 20000);
				if (near.isEmpty()) {
					result.error = ReverseGeoCodeResult.ERRORNO.RESULT_NOT_FOUND;
				} else {
					result.address = near.get(0).address;
					result.detail = new ReverseGeoCodeResult.AddressComponent();
					result.detail.province = near.get(0).province;
					result.detail.city = near.get(0).city;
					result.pois = new ArrayList<PoiInfo>();
					for (PoiInfo p : near)
						if (Places.distance(option.location, p.location) <= 2000)
							result.pois.add(p);
				}
				if (listener != null)
					listener.onGetReverseGeoCodeResult(result);
			}
		});
		return true;
	}

	public void destroy() { listener = null; }
}
