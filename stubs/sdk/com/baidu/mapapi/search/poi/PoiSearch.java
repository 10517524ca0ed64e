/* Stand-in for the Baidu search service (a server here): see stubs/sdk/README.md. */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/** Finds the places of a city whose name or address holds the keyword, a page at a time. */
public class PoiSearch {
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() { return new PoiSearch(); }

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) { this.listener = listener; }

	public boolean searchInCity(final PoiCitySearchOption option) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				List<PoiInfo> found = new ArrayList<PoiInfo>();
				// Plain prefix and substring matching over the places file, where the real search
				// asks a server.
				for (PoiInfo p : Places.all())
					if ((p.city.startsWith(option.city) || option.city.startsWith(p.city))
							&& (p.name.contains(option.keyword) || p.address.contains(option.keyword)))
						found.add(p);
				int from = option.pageNum * option.pageCapacity;
				PoiResult result = new PoiResult();
				if (from >= found.size())
					result.error = PoiResult.ERRORNO.RESULT_NOT_FOUND;
				else
					result.pois = found.subList(from, Math.min(found.size(), from + option.pageCapacity));
				if (listener != null)
					listener.onGetPoiResult(result);
			}
		});
		return true;
	}

	public void destroy() { listener = null; }
}
