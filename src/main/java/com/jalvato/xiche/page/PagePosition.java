/*
 * Lets the user pick where the car is parked on a map. initView starts a LocationTracker whose
 * fixes arrive in onLocation, then centres the map through moveToCurrent, which prefers the
 * order's saved address over the latest fix and reverse-geocodes the chosen centre. Typed text
 * drives searchPois within the current city, and the nearby list is rebuilt from a list of POI
 * results by showNearby. Helper listener and runnable classes receive this page and read or write
 * its package-private fields, such as center, keyword, city, markerY and mapMoving. The map view
 * and tracker follow the activity's pause, resume and destroy calls.
 */
package com.jalvato.xiche.page;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.jalvato.net.App;
import com.jalvato.net.Logger;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Address;
import com.jalvato.xiche.lib.api.OrderRequest;
import com.jalvato.xiche.lib.tool.LocationCallback;
import com.jalvato.xiche.lib.tool.LocationTracker;
import com.jalvato.xiche.lib.view.CompoundTextView;
import com.jalvato.xiche.lib.view.TopBar;

import java.util.List;

public class PagePosition extends App implements LocationCallback
{
	/**
	 * Must be set before the page opens, because moveToCurrent reads its address without a null
	 * check.
	 */
	public static OrderRequest order = null;
	private LocationTracker locationClient;
	
	private TopBar topBar;
	
	// Top bar
	EditText searchEdit;
	private ImageView searchIcon;
	
	// Suggestion
	ScrollView suggestScroll;
	LinearLayout suggestContainer;
	InputMethodManager inputMethodManager;
	
	// Panel
	CompoundTextView currentPosition;
	private LinearLayout nearbyContainer;
	ImageView myLocationButton;
	
	// Map
	private RelativeLayout mapLayout;
	private MapView mapView;
	ImageView crossIcon, markerIcon;
	
	// Map components
	BaiduMap map = null;
	MyLocationData myLocationData = null;
	/**
	 * Holds the point last moved to, which reverseGeocode reads when it starts the lookup.
	 */
	LatLng center;
	
	/**
	 * keyword and city are the two inputs searchPois sends; city starts at a country-wide value.
	 */
	String keyword = "";
	String city = "中国";
	float markerY = 0;
	boolean mapMoving = false;
	
	// Show nearby positions, skipping the first result
    void showNearby(List poiList)
	{
		// Remove all children first
		nearbyContainer.removeAllViews();
		// Add new results
		for(int i = 1; i < poiList.size(); i++)
		{
			// The list is raw, so each item is cast to PoiInfo.
			PoiInfo poi = (PoiInfo)poiList.get(i);
			CompoundTextView nearbyText = new CompoundTextView(context);
			nearbyText.setLabel(poi.name + "，" + poi.address)
				.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP,13)
				.setLabelColor(getResources().getColor(R.color.t_color2))
				.setTextPadding(TypedValue.COMPLEX_UNIT_DIP, 0, 7, 0, 7)
				.setIcon(getResources().getDrawable(R.drawable.weizhi))
				.setIconPadding(TypedValue.COMPLEX_UNIT_DIP, 6)
				.setDividersVisible(false, true)
				.setDividerColor(getResources().getColor(R.color.di_color2))
				.setOnClickListener(new PoiSelectListener(this, poi));
			// Each entry gets a listener that holds its own PoiInfo, so a tap identifies that
			// exact result.
			nearbyContainer.addView(nearbyText);
		}
	}
    
    /**
     * Uses the address from order, or else the last location fix. With neither, it posts
     * a retry after 500 ms and leaves the map unmoved.
     */
    final void moveToCurrent()
    {
    	// Prepare LatLng instance
    	Address address = order.getAddress();
    	// A saved, non-empty address wins even when a location fix is already available.
    	if( !address.isEmpty() )
    	{
    		center = new LatLng(address.latitude,
    				address.longitude);
    	}
    	else if( myLocationData != null )
    	{
    		center = new LatLng(myLocationData.latitude,
    				myLocationData.longitude);
    	}
    	else
    	{
   			Logger.warn("Location Manager not prepared, wait for 500 milliseconds to retry");
   			
   			// Returning here leaves center, the map and the panel unchanged until a later call
   			// finds a position.
   			new Handler().postDelayed(new ReloadRunnable(this), 500);
    		return;
    	}
    	
    	// Move to current position
    	MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(center);
		// Only the centre changes here; the zoom is set separately in initView.
		map.animateMapStatus(mapStatusUpdate);
		// Show loading animation for current position
		currentPosition.showLoading();
		// Get nearby list and current position by doing reverse geocode
		reverseGeocode();
    }
    
	final void reverseGeocode()
	{
		Logger.debug(center.toString());
        // A fresh GeoCoder is made on every call and handed to the listener together with this
        // page.
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new GeoCoderListener(this, geoCoder));
        // The lookup is asynchronous; it uses center as it is when the call is made.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(center));
	}
	
	final void searchPois()
	{
		// Remove all children
		suggestContainer.removeAllViews();
		// Set search configuration
		PoiSearch poiSearch = PoiSearch.newInstance();
		// Suggestions are cleared first, so old results vanish before the new search answers.
		poiSearch.setOnGetPoiSearchResultListener(new PoiResultListener(this, poiSearch));
		// Asks for the first page only, with at most 15 results.
		poiSearch.searchInCity(new PoiCitySearchOption()
			.city(city).keyword(keyword)
			.pageNum(0).pageCapacity(15));
	}
	
	final void clearNearby()
	{
		nearbyContainer.removeAllViews();
	}
	
	public PagePosition()
	{
		layoutId = R.layout.page_position;
	}
	
	/**
	 * Storing the fix lets moveToCurrent fall back on it when the order has no address.
	 */
	@Override public void onLocation(MyLocationData data)
	{
		myLocationData = data;
		map.setMyLocationData(myLocationData);
	}
	
	@Override public void onShow()
	{
	}
	
	@Override public boolean onFinish()
	{
		boolean result = super.onFinish();
		// The exit animation is set after super.onFinish so it applies to this closing page.
		overridePendingTransition(R.anim.scale_up_delay, R.anim.slide_out_right);
		return result;
	}
	
	@Override public void initView()
	{
		DisplayMetrics dm = getResources().getDisplayMetrics();
		
		// Prepare InputMethodManager instance
		inputMethodManager = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Keeps the soft keyboard hidden when the page opens, even with the search field present.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		// Start callback to get current position
		locationClient = new LocationTracker(this);
		locationClient.setSensorsEnabled(true);
		locationClient.setCallback(this);
		locationClient.setScanSpan(5000);
		// The callback is set before start, so the first fix already reaches onLocation.
		locationClient.start();
		
		// Top bar
		topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setTitle("车辆停放位置");
		topBar.setGoBackButtonAvailable(true);
		
		searchEdit = (EditText) findViewById(R.id.searchEditText);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		
		suggestScroll = (ScrollView) findViewById(R.id.suggestLayout);
		suggestContainer = (LinearLayout) findViewById(R.id.suggestItemContainer);
		
		searchIcon = (ImageView) findViewById(R.id.searchIcon);
		searchIcon.setOnClickListener(new ClearSearchListener(this));
		
		// Panel
		currentPosition = (CompoundTextView) findViewById(R.id.currentPosition);
		
		nearbyContainer = (LinearLayout) findViewById(R.id.nearbyPositionContainer);
		// Floating locate button
		myLocationButton = (ImageView) findViewById(R.id.myLocation);
		myLocationButton.setOnClickListener(new LocateClickListener(this));
		
        // Map
        crossIcon = (ImageView) findViewById(R.id.cross);
        markerIcon = (ImageView) findViewById(R.id.marker);
        // View.post queues the runnable on the UI message queue, so it runs after initView returns
        // rather than during it.
        markerIcon.post(new InitYRunnable(this));
        
        mapLayout = (RelativeLayout) findViewById(R.id.mapLayout);
        // The map area is 90% of the screen width tall, for example 972 px on a 1080 px wide
        // screen.
        mapLayout.getLayoutParams().height = (int) (dm.widthPixels*0.9);
        
        mapView = (MapView) findViewById(R.id.bmapView);
        // map must be assigned before moveToCurrent, which animates it.
        map = mapView.getMap();
        // Use the normal map type
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Enable the my-location layer
        map.setMyLocationEnabled(true);
        // Enable compass management
        MyLocationConfiguration config = new MyLocationConfiguration(
        		MyLocationConfiguration.LocationMode.NORMAL, true, null);
        map.setMyLocationConfigeration(config);
        // Move to current position
        moveToCurrent();
        // Zoom to level 16
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(16));
        // Set map touch callback
        map.setOnMapTouchListener(new MapTouchListener(this, dm));
        // Set map status callback
        map.setOnMapStatusChangeListener(new MapStatusListener(this));
	}
	
	@Override public void onBackPressed()
	{
		// Back first closes an open suggestion list and only leaves the page when none is shown.
		if( suggestScroll.getVisibility() == View.VISIBLE )
			suggestScroll.setVisibility(View.GONE);
		else
			super.onBackPressed();
	}
	
	@Override protected void onDestroy()
	{
        // The tracker may be null if initView never ran, hence the checks here and in onPause and
        // onResume.
        mapView.onDestroy();
        if( locationClient != null )
        	locationClient.stop();
        super.onDestroy();
	}
	
	@Override protected void onPause()
    {
        mapView.onPause();
        if( locationClient != null )
        	locationClient.pause();
        super.onPause();
	}
	
	@Override protected void onResume()
    {
        mapView.onResume();
        if( locationClient != null )
        	locationClient.resume();
        super.onResume();
	}
}
