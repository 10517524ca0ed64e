/* Stand-in for the Baidu search service (a server here): see stubs/sdk/README.md. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
	public String name;
	public String address;
	public String city;
	public String province;
	public LatLng location;
}
