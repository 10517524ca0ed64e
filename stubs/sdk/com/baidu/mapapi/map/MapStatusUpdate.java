/* Stand-in for the Baidu map SDK (a renderer here): see stubs/sdk/README.md. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A move of the map: to a new centre, a new zoom, or both. */
public final class MapStatusUpdate {
	final LatLng target;
	final Float zoom;

	MapStatusUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
