/*
 * Fetches current weather and keeps it for the day. loadWeather serves the cached result when its
 * date is today. Otherwise it takes a location reading, reverse-geocodes it, looks up a city ID by
 * city name and province, and requests recent weather by that ID, falling back to a request by
 * city name when no ID is found. Each HTTP call runs on its own thread and answers on the main
 * thread. Failures reach errorCallback as codes: -1 for geocoding, -3 for encoding, -4 for the
 * weather request and -5 for weather parsing.
 */
package com.jalvato.xiche.account;

import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jalvato.net.App;
import com.jalvato.net.AppConfig;
import com.jalvato.net.Callback;
import com.jalvato.net.Logger;
import com.jalvato.net.RequestManager;
import com.jalvato.xiche.lib.tool.LocationTracker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该服务通过API Store提供的接口获取天气数据
 * 先定位并反查所在城市，按城市名和省份获取城市id；如果获取城市id失败，则直接按城市名称查询天气
 */
public class WeatherService extends RequestManager{

    /**
     * Matches a backslash, a u and four characters; decodeUnicode reads the four as hexadecimal.
     */
    static final Pattern UNICODE_PATTERN = Pattern.compile("\\\\u([0-9a-zA-Z]{4})");
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Null until a weather response has been parsed; both response callbacks overwrite it on
     * success.
     */
    static WeatherService cached = null;
    public WeatherInfo today;
    public ArrayList forecast;

    // 将文本中的 \\uXXXX 转义还原为字符
    public static String decodeUnicode(String uStr){
        Matcher matcher = UNICODE_PATTERN.matcher(uStr);
        StringBuffer sb = new StringBuffer(uStr.length());
        while(matcher.find()){
            String group = matcher.group(1);
            matcher.appendReplacement(sb, Matcher.quoteReplacement(Character.toString((char) Integer.parseInt(group, 16))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static void loadWeather(Callback callback, Callback errorCallback) {
        if (cached != null) {
            // Compares calendar day and year against the device clock, so a response dated the
            // previous day forces a new lookup.
            if (isSameDay(cached.today.updateDate)) {
                if (callback != null) {
                    callback.onResult(cached);
                }
                return;
            }
        }
        reverseGeocode(new ReverseGeocodeCallback(callback, errorCallback), errorCallback);
    }

    public static void requestAsync(String url, String httpArg, Callback success, Callback error) {
        // Each call starts a new thread, and nothing limits how many run at once.
        new Thread(new HttpRequestTask(url, httpArg, success, error)).start();
    }

    public static boolean isSameDay(Date date) {
        Calendar cal = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return (cal.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)) &&
                (cal.get(Calendar.YEAR) == c.get(Calendar.YEAR));
    }

    static WeatherService parseWeather(JSONObject jsWeather) throws ParseException, JSONException {
        WeatherService weather = new WeatherService();
        weather.today = parseDay(jsWeather.getJSONObject("today"));
        JSONArray forecastArray = jsWeather.getJSONArray("forecast");
        weather.forecast = new ArrayList<>(forecastArray.length());
        for (int i = 0; i < forecastArray.length(); i++) {
            weather.forecast.add(parseDay(forecastArray.getJSONObject(i)));
        }
        return weather;
    }

    static void queryCityId(ReverseGeoCodeResult.AddressComponent ac, Callback callback, Callback errorCallback) {
        try {
            // Every 市 in the city name is removed before encoding. UTF-8 is always supported, so
            // the catch, which fires no callback, is not reached in practice.
            requestAsync(AppConfig.weatherUrl + "citylist", "cityname=" + URLEncoder.encode(ac.city.replace("市", ""), "UTF-8"), new CityListCallback(ac, callback, errorCallback), new CityListErrorCallback(errorCallback));
        } catch (UnsupportedEncodingException e) {
            Logger.debug(e.toString());
        }
    }

    private static void reverseGeocode(Callback callback, Callback errorCallback) {
        GeoCoder geoCoder = GeoCoder.newInstance();
        // The listener is attached before tracking starts, so the coder can answer the reverse
        // geocode that GeocodeLocationCallback triggers on the first location.
        geoCoder.setOnGetGeoCodeResultListener(new GeoCodeListener(geoCoder, errorCallback, callback));
        LocationTracker tracker = new LocationTracker(App.context);
        tracker.setCallback(new GeocodeLocationCallback(tracker, geoCoder));
        tracker.start();
    }

    private static WeatherInfo parseDay(JSONObject jsDay) throws ParseException, JSONException {
        WeatherInfo day = new WeatherInfo();
        // A missing key or a date not in yyyy-MM-dd form throws, and parseWeather passes the
        // exception up, so no partial result is returned.
        day.updateDate = DATE_FORMAT.parse(jsDay.getString("date"));
        day.windDirection = jsDay.getString("fengxiang");
        day.windPower = jsDay.getString("fengli");
        day.highTemp = jsDay.getString("hightemp");
        day.lowTemp = jsDay.getString("lowtemp");
        day.condition = jsDay.getString("type");
        return day;
    }
}
