/*
 * Launcher page: initView restores the saved request state and starts a one-second
 * DelayedCallbackThread whose EntryLoadCallback receives this page. openNextPage picks exactly one
 * destination, and every branch that opens a page calls prepare first, so the splash is finished
 * before the next page opens.
 */
package com.jalvato.xiche.page;

import java.util.ArrayList;

import com.jalvato.net.App;
import com.jalvato.net.DelayedCallbackThread;
import com.jalvato.net.ImageLoader;
import com.jalvato.net.RequestManager;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.api.Event;

/**
 * The launcher: shows the splash, restores the saved login, loads the events, then opens the
 * guide on a first start, else the events, home or login.
 */
public class PageEntry extends App
{
	public PageEntry()
	{
		layoutId = R.layout.page_entry;
	}

	@Override public void initView()
	{
		// Runs before the delay thread starts, so the restored state is in place before any later
		// step reads it.
		RequestManager.restoreState();
		new DelayedCallbackThread(1000, new EntryLoadCallback(this)).start();
	}

	/** The splash is left for good: back from the next page leaves the app. */
	void prepare()
	{
		finish();
	}

	void openNextPage(ArrayList<Event> events)
	{
		// The guide is chosen while the stored GUIDED value is 0, and the value is set to 1 first
		// so it shows once; this check comes before the events, so that start skips the event
		// page.
		if (ImageLoader.getInt("GUIDED") == 0)
		{
			ImageLoader.putInt("GUIDED", 1);
			prepare();
			openPage(PageGuide.class);
		}
		else if (events.size() > 0)
		{
			prepare();
			openPage(PageEvent.class);
		}
		else if (UserApi.isLoggedIn())
		{
			prepare();
			openPage(PageHome.class);
		}
		else
		{
			// Unlike the other branches, this one does not call prepare here.
			new EntryLoginCallback(this).onResult(null);
		}
	}
}
