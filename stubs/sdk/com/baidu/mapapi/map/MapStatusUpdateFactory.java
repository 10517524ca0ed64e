/* Stand-in for the Baidu map SDK (a renderer here): see stubs/sdk/README.md. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {
	public static MapStatusUpdate newLatLng(LatLng target) { return new MapStatusUpdate(target, null); }
	public static MapStatusUpdate zoomTo(float zoom) { return new MapStatusUpdate(null, zoom); }
}
