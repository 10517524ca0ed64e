/* Stand-in for the Baidu location SDK (a device here): see stubs/sdk/README.md. */
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** One fix of the simulated device: a GPS fix at the set position. */
public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeCriteriaException = 62;
	public static final int TypeNetWorkException = 63;
	public static final int TypeOffLineLocation = 66;
	public static final int TypeNetWorkLocation = 161;
	public static final int TypeServerError = 167;

	private final double latitude, longitude;
	private final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

	BDLocation(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getTime() { return time; }
	/**
	 * Always a GPS fix, where the real SDK also reports network, offline and error types.
	 */
	public int getLocType() { return TypeGpsLocation; }
	public double getLatitude() { return latitude; }
	public double getLongitude() { return longitude; }
	/**
	 * Fixed values here, not readings of a real fix.
	 */
	public float getRadius() { return 10f; }
	public float getSpeed() { return 0f; }
	public int getSatelliteNumber() { return 8; }
	public double getAltitude() { return 50; }
	public float getDirection() { return -1f; }
	public String getAddrStr() { return null; }
	public int getOperators() { return 0; }
	public String getLocationDescribe() { return null; }
	public List<Poi> getPoiList() { return new ArrayList<Poi>(); }
}
