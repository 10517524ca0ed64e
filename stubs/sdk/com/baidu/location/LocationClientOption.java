/* Stand-in for the Baidu location SDK (a device here): see stubs/sdk/README.md. */
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

	int scanSpan;

	/**
	 * Only the scan span is kept; every other setting is ignored.
	 */
	public void setLocationMode(LocationMode mode) { }
	public void setCoorType(String type) { }
	public void setScanSpan(int ms) { scanSpan = ms; }
	public void setOpenGps(boolean open) { }
	public void setIgnoreKillProcess(boolean ignore) { }
	public void SetIgnoreCacheException(boolean ignore) { }
	public void setEnableSimulateGps(boolean enable) { }
}
