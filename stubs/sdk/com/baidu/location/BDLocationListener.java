/* Stand-in for the Baidu location SDK (a device here): see stubs/sdk/README.md. */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
