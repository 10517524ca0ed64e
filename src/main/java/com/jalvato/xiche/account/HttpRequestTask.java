package com.jalvato.xiche.account;

import android.os.Handler;
import android.os.Looper;

import com.jalvato.net.AppConfig;
import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.json.JSONTokener;

final class HttpRequestTask implements Runnable{

	final String url;
	final String query;
	final Callback successCallback;
	final Callback errorCallback;
	
	HttpRequestTask(String url, String query, Callback successCallback, Callback errorCallback) {
		this.url = url;
		this.query = query;
		this.successCallback = successCallback;
		this.errorCallback = errorCallback;
	}
	
	@Override
	public void run() {
		StringBuilder jsonResult = new StringBuilder();
		// The query is appended raw, so callers must URL-encode values first, as queryCityId does.
		String urlStr = url + "?" + query;
        try {
			URL mUrl=new URL(urlStr);
			HttpURLConnection conn=(HttpURLConnection)mUrl.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("apikey", AppConfig.apiKey);
			conn.connect();
			InputStream is=conn.getInputStream();
			BufferedReader br=new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String strRead=null;
			while ((strRead = br.readLine()) != null) {
				jsonResult.append(strRead);
                jsonResult.append("\r\n");
			}
			br.close();
            String jsString = WeatherService.decodeUnicode(jsonResult.toString());
            Logger.debug(jsString);
            JSONTokener jsParser = new JSONTokener(jsString);
            // A reply whose top-level value is not an object throws here and ends in the catch
            // below.
            JSONObject jsData = (JSONObject) jsParser.nextValue();
            if (jsData.getString("errMsg").equals("success") ) {
				if (successCallback != null) {
					// Callbacks are posted to the main looper because this method runs on the
					// thread started by requestAsync.
					new Handler(Looper.getMainLooper()).post(new DeliverSuccessTask(this, jsData));
				}
			} else {
				if (errorCallback != null) {
					new Handler(Looper.getMainLooper()).post(new DeliverFailureTask(this));
				}
			}
		} catch (Exception e) {
			Logger.debug(e.toString());
			if (errorCallback != null) {
				new Handler(Looper.getMainLooper()).post(new DeliverExceptionTask(this));
			}
		}
    }
}
