/*
 * Home page: initView loads the weather with a success and an error callback that both get
 * weatherFrame, so either outcome can fill it, and gives each of the four menu buttons its own
 * click listener holding this page.
 */
package com.jalvato.xiche.page;

import android.widget.FrameLayout;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.WeatherService;

/**
 * The main menu: car wash, inspection, me and settings, with the weather above them.
 */
public class PageHome extends App
{
	FrameLayout weatherFrame;

	public PageHome()
	{
		layoutId = R.layout.page_home;
	}

	@Override public void initView()
	{
		weatherFrame = (FrameLayout) findViewById(R.id.weatherFrame);
		WeatherService.loadWeather(new HomeWeatherCallback(this, weatherFrame), new HomeWeatherErrorCallback(this, weatherFrame));
		findViewById(R.id.btn_xiche).setOnClickListener(new HomeXicheClickListener(this));
		findViewById(R.id.btn_yanche).setOnClickListener(new HomeYancheClickListener(this));
		findViewById(R.id.btn_wo).setOnClickListener(new HomeWoClickListener(this));
		findViewById(R.id.btn_settings).setOnClickListener(new HomeSettingsClickListener(this));
	}
}
