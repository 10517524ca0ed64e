/*
 * Event page: initView finds the picture and the close button, then requests the available events
 * with an EventLoadCallback that receives this page and reaches both views through its fields.
 */
package com.jalvato.xiche.page;

import android.view.View;
import android.widget.ImageView;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Event;

/**
 * The current event's picture: a tap goes to the wallet, close goes on to home or login.
 */
public class PageEvent extends App
{
	ImageView eventImage;
	View closeButton;

	public PageEvent()
	{
		layoutId = R.layout.page_event;
	}

	@Override public void initView()
	{
		eventImage = (ImageView) findViewById(R.id.eventImage);
		closeButton = findViewById(R.id.btn_close);
		Event.getAvailableEvents(new EventLoadCallback(this));
	}
}
