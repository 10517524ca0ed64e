/*
 * About page: the layout id is set in the constructor, and initView shows a top bar with back
 * enabled and fills the version text with the app name, a space, and the version string
 * ImageLoader reports.
 */
package com.jalvato.xiche.page;

import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.net.ImageLoader;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.view.TopBar;

/**
 * What the app is, and its version.
 */
public class PageAbout extends App
{
	public PageAbout()
	{
		layoutId = R.layout.page_about;
	}

	@Override public void initView()
	{
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setGoBackButtonAvailable(true);
		topBar.setTitle("关于");
		((TextView) findViewById(R.id.txt_version)).setText(getString(R.string.app_name) + " " + ImageLoader.getCurrentVersion());
	}
}
