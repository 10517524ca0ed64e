/*
 * Holds one weather report and picks an icon by keyword matching on its Chinese condition text.
 * getWeatherIcon tests keywords in a fixed order and returns on the first hit, so earlier tests
 * win: haze, fog, snow kinds, storms, rain kinds, then cloud and sun kinds, with the sunny icon as
 * the fallback. condition must be non-null, since contains is called on it, and App.context must
 * hold a context.
 */
package com.jalvato.xiche.account;

import android.graphics.drawable.Drawable;

import com.jalvato.net.App;
import com.jalvato.xiche.R;

import java.util.Date;

public class WeatherInfo {
	public String windDirection;
	public String windPower;
	public String lowTemp;
	public String condition;
	public String highTemp;
	public Date updateDate=null;
	
	public Drawable getWeatherIcon(){
        // Haze and fog are tested first, so "雾转晴" (fog, then sunny) gets the fog icon even though
        // it contains 晴.
        if (condition.contains("霾"))
            return App.context.getResources().getDrawable(R.drawable.weather_haze);
        if (condition.contains("雾"))
            return App.context.getResources().getDrawable(R.drawable.weather_fog);
        // Snow with "可能" or "有时有" (possible, sometimes) is caught before plain snow, so "可能有雪"
        // gives the chance-of-snow icon.
        if ((condition.contains("可能") || condition.contains("有时有"))&& condition.contains("雪"))
            return App.context.getResources().getDrawable(R.drawable.weather_chancesnow);  //可能有雪
        else if (condition.contains("冰雨") || condition.contains("雨夹雪") || condition.contains("雨") && condition.contains("雪"))
            return App.context.getResources().getDrawable(R.drawable.weather_icyrain);							//冰雨
        else if (condition.contains("雪"))
            return App.context.getResources().getDrawable(R.drawable.weather_snow);																//雪
        else if (condition.contains("暴") && (condition.contains("雷")||condition.contains("雨")) && (condition.contains("有时有") || condition.contains("可能")))
            return App.context.getResources().getDrawable(R.drawable.weather_chancestorm);  //可能有暴雷雨
        else if (condition.contains("暴") && (condition.contains("雷")|| condition.contains("雨")))
            return App.context.getResources().getDrawable(R.drawable.weather_storm);												//暴风雨
        else if (condition.contains("云") && condition.contains("转") && condition.contains("雨"))
        	return App.context.getResources().getDrawable(R.drawable.weather_cloudyrain);										//云转雨
        else if (condition.contains("小雨"))
        	return App.context.getResources().getDrawable(R.drawable.weather_lightrain);											//小雨
        else if (condition.contains("雨"))	
        	return App.context.getResources().getDrawable(R.drawable.weather_rain);																	//雨
        else if ((condition.contains("阴") || condition.contains("多云"))&& condition.contains("转") && condition.contains("晴"))
            return App.context.getResources().getDrawable(R.drawable.weather_mostlycloudy); 
        else if (condition.contains("以晴为主") || condition.contains("晴时多云") || condition.contains("大") && condition.contains("晴"))
            return App.context.getResources().getDrawable(R.drawable.weather_mostlysunny);  ///大部晴朗
        else if (condition.contains("多云") || condition.contains("阴"))
            return App.context.getResources().getDrawable(R.drawable.weather_cloudy);
        else if (condition.contains("晴"))
            return App.context.getResources().getDrawable(R.drawable.weather_sunny);
        else
        	return App.context.getResources().getDrawable(R.drawable.weather_sunny);  //晴朗
	}
}
