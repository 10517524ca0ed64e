/* Stand-in for the Baidu search service (a server here): see stubs/sdk/README.md. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
	/**
	 * Only province and city, where the real one also has district and street.
	 */
	public static class AddressComponent {
		public String province;
		public String city;
	}

	String address;
	AddressComponent detail;
	List<PoiInfo> pois;

	public String getAddress() { return address; }
	public AddressComponent getAddressDetail() { return detail; }
	public List<PoiInfo> getPoiList() { return pois; }
}
