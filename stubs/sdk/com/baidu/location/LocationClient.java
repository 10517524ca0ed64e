/* Stand-in for the Baidu location SDK (a device here): see stubs/sdk/README.md. */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the device's position on the main thread: once on start or request, then every scan
 * span (none when the span is under 1000 ms). The position is a setting: the system properties
 * xiche.latitude and xiche.longitude, by default a place in Beijing.
 */
public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private final Runnable report = new Runnable() {
		public void run() {
			// The properties are read afresh on each report, so changing them moves the device; a
			// value that is not a number throws here, on the main thread.
			BDLocation location = new BDLocation(Double.parseDouble(System.getProperty("xiche.latitude", "39.9087")),
					Double.parseDouble(System.getProperty("xiche.longitude", "116.3975")));
			for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners))
				l.onReceiveLocation(location);
			if (started && option.scanSpan >= 1000)
				handler.postDelayed(this, option.scanSpan);
		}
	};

	public LocationClient(Context context) { }

	public void registerLocationListener(BDLocationListener listener) { listeners.add(listener); }
	public void setLocOption(LocationClientOption option) { this.option = option; }
	public boolean isStarted() { return started; }

	public void start() {
		if (started)
			return;
		started = true;
		handler.post(report);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}

	public int requestLocation() {
		if (!started)
			return 1;
		handler.removeCallbacks(report);
		handler.post(report);
		return 0;
	}
}
