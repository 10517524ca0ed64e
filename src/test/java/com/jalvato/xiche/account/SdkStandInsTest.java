/*
 * Under Robolectric, checks that location tracking reports the position set in system properties
 * and that reverse geocoding gives a city, or "-1" far from any place. It also checks that a
 * recharge against the backend reports start, ready and error -3, that a WeChat reply reaches a
 * SharePopup's listener, and that the home page shows either the weather or an error text
 * depending on whether the weather service answers.
 */
package com.jalvato.xiche.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jalvato.net.AppConfig;
import com.jalvato.net.AppTestRunner;
import com.jalvato.net.Calls;
import com.jalvato.net.Calls.Result;
import com.jalvato.net.Screens;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.tool.LocationCallback;
import com.jalvato.xiche.lib.tool.LocationTracker;
import com.jalvato.xiche.page.PageHome;
import com.jalvato.xiche.view.ShareResultListener;
import com.jalvato.xiche.view.SharePopup;
import com.jalvato.xiche.view.WeatherView;
import com.jalvato.xiche.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SdkStandInsTest
{
	@Test
	public void locationTrackerReportsTheSetPosition() throws Exception
	{
		// The properties are set before the tracker is created and cleared in finally, so other
		// tests never see them.
		System.setProperty("xiche.latitude", "30.751");
		System.setProperty("xiche.longitude", "120.762");
		try
		{
			final MyLocationData[] fix = new MyLocationData[1];
			LocationTracker tracker = new LocationTracker(RuntimeEnvironment.getApplication());
			tracker.setCallback(new LocationCallback() {
				public void onLocation(MyLocationData location) {
					fix[0] = location;
				}
			});
			tracker.start();
			Calls.idleUntil(() -> fix[0] != null);
			tracker.stop();
			// The 1e-9 tolerance means the position must come back as set, with no offset added.
			assertEquals(30.751, fix[0].latitude, 1e-9);
			assertEquals(120.762, fix[0].longitude, 1e-9);
		}
		finally
		{
			System.clearProperty("xiche.latitude");
			System.clearProperty("xiche.longitude");
		}
	}

	static Object reverse(double latitude, double longitude) throws Exception
	{
		Result r = new Result();
		GeoCoder coder = GeoCoder.newInstance();
		// GeoCodeListener takes the error callback first and the success callback second, and
		// await returns whichever callback fired.
		coder.setOnGetGeoCodeResultListener(new GeoCodeListener(coder, r.err, r.ok));
		coder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(latitude, longitude)));
		return r.await();
	}

	@Test
	public void reverseGeocodeGivesTheCityOrMinusOneFarFromAnyPlace() throws Exception
	{
		ReverseGeoCodeResult.AddressComponent place = (ReverseGeoCodeResult.AddressComponent) reverse(30.75, 120.76);
		assertEquals("嘉兴市", place.city);
		assertEquals("浙江", place.province);
		// Only the value is checked here, since await does not tell which callback delivered "-1".
		assertEquals("-1", reverse(0, 0));
	}

	@Test
	public void alipayRechargeAnswersUnpaid() throws Exception
	{
		stub.backend.BackendServer server = Calls.startBackend();
		try
		{
			UserApiTest.login(UserApiTest.PHONE, "123456");
			PageHome page = Robolectric.buildActivity(PageHome.class).setup().get();
			final java.util.List<String> heard = new java.util.ArrayList<String>();
			RechargeController controller = new RechargeController(page, new java.math.BigDecimal("20.00"), new RechargeListener() {
				public void onReady(RechargeController c) { heard.add("ready"); }
				public void onError(int code) { heard.add("error " + code); }
				public void onSuccess() { heard.add("success"); }
				public void onRetry() { heard.add("retry"); }
				public void onStart() { heard.add("start"); }
			});
			// payType 0 selects the Alipay path this test is named for.
			controller.payType = 0;
			controller.recharge();
			// Waits until an error arrives. The whole sequence must then be exactly start, ready,
			// error -3, with no retry and no success.
			Calls.idleUntil(() -> heard.toString().contains("error"));
			assertEquals("[start, ready, error -3]", heard.toString());
		}
		finally
		{
			server.stop();
		}
	}

	@Test
	public void weChatAnswerReachesTheSharePopupListener() throws Exception
	{
		PageHome page = Robolectric.buildActivity(PageHome.class).setup().get();
		SharePopup popup = new SharePopup(page);
		// Starting at 99 proves that the listener ran and wrote the reply's code.
		final int[] code = { 99 };
		popup.setShareCallback(new ShareResultListener() {
			public void onShareResult(int ignored, int result) {
				code[0] = result;
			}
		});
		// The static field is set before the activity is built, and onResp is then called directly
		// with the cancel code -2.
		WXEntryActivity.sharePopup = popup;
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = -2;
		Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
		assertEquals(-2, code[0]);
	}
	@Test
	public void theHomePageShowsTheWeatherForTheSetPositionOrAnErrorWhenTheServiceFails() throws Exception
	{
		stub.backend.BackendServer server = Calls.startBackend();
		try
		{
			// Clearing the cache makes the first page actually request the weather, so the service
			// failure can show.
			WeatherService.cached = null;
			String weatherUrl = AppConfig.weatherUrl;
			// A path the backend does not serve makes the weather request fail, so the frame
			// receives a text view with the error message. The URL is put back before the second
			// page is built.
			AppConfig.weatherUrl = AppConfig.baseUrl + "no-such-service/";
			FrameLayout frame = new Screens().start(PageHome.class).findViewById(R.id.weatherFrame);
			Calls.idleUntil(() -> frame.getChildCount() > 0);
			assertEquals("获取天气数据出现问题", ((TextView) frame.getChildAt(0)).getText().toString());

			AppConfig.weatherUrl = weatherUrl;
			FrameLayout shown = new Screens().start(PageHome.class).findViewById(R.id.weatherFrame);
			Calls.idleUntil(() -> shown.getChildCount() > 0);
			WeatherView weather = (WeatherView) shown.getChildAt(0);
			// With the real service path, the weather view must hold three forecast rows and the
			// exact summary line built from the backend's data.
			assertEquals(3, ((ViewGroup) weather.findViewById(R.id.forecastContainer)).getChildCount());
			assertTrue(Screens.shows(weather, "晴，-3℃-5℃  北风，3-4级"));
		}
		finally
		{
			server.stop();
		}
	}
}
