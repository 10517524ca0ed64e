/* Stand-in for the Baidu map SDK (a renderer here): see stubs/sdk/README.md. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** A plain view in the map's place; a touch reaches the map's touch listener. */
public class MapView extends View {
	private final BaiduMap map = new BaiduMap();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFE3EDD5);
	}

	public BaiduMap getMap() { return map; }
	/**
	 * Lifecycle calls do nothing here, where the real view pauses and frees its map.
	 */
	public void onDestroy() { }
	public void onPause() { }
	public void onResume() { }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (map.touchListener != null)
			map.touchListener.onTouch(event);
		return true;
	}
}
