/*
 * Base Activity for every page. It keeps a static list of open pages in creation order, tracks the
 * front page in context, and routes leaving and opening through hooks that subclasses override.
 * onCreate registers the page, shows layoutId and calls initView; onResume resets context and
 * calls onShow; onDestroy unregisters the page. Leaving runs goBack, then close, onClose and
 * onFinish, which finishes the Activity.
 */
package com.jalvato.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * The base of every page: it shows the page's layout, keeps the stack of open pages, and gives
 * the pages their hooks and helpers. context always points at the page in front.
 */
public class App extends Activity implements CleanerHost
{
	/**
	 * Written on create and on resume, and moved back to the newest remaining page when the front
	 * page is destroyed.
	 */
	public static App context;
	static final ArrayList<App> pages = new ArrayList<App>();
	/**
	 * Static and never reset, so only the first page created starts the cleaner thread, once per
	 * process.
	 */
	private static boolean started = false;

	/**
	 * Subclasses set this before calling super.onCreate, since the layout is shown there.
	 */
	protected int layoutId;
	/** Set while the page only passes on to the next: it ends when it opens another page. */
	public boolean resuming;
	/** Set on the page being left before it opens the next one, which always opens afresh. */
	public boolean needRefresh;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ImageLoader.init(this);
		if (!started)
		{
			started = true;
			Thread cleaner = new Thread(new CacheCleaner(this));
			// A daemon thread does not keep the process alive once the other threads end.
			cleaner.setDaemon(true);
			cleaner.start();
		}
		pages.add(this);
		context = this;
		setContentView(layoutId);
		initView();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		context = this;
		onShow();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		pages.remove(this);
		// With pages [A, B] and B in front, destroying B moves context to A; when no page remains,
		// context is left as it was.
		if (context == this && !pages.isEmpty())
			context = pages.get(pages.size() - 1);
	}

	@Override
	public void onBackPressed()
	{
		goBack();
	}

	/** Finds the page's views; runs once, right after the layout is shown. */
	public void initView()
	{
	}

	/** Runs each time the page comes to the front. */
	public void onShow()
	{
	}

	/** Leaving by the back button or key. */
	public boolean goBack()
	{
		close();
		return true;
	}

	public void close()
	{
		onClose();
		onFinish();
	}

	/** Runs as the page closes, before it ends. */
	public void onClose()
	{
	}

	/** Ends the page. */
	public boolean onFinish()
	{
		finish();
		return true;
	}

	public void openPage(Class page)
	{
		openPage(page, 0, 0, 0);
	}

	public void openPage(Class page, int flags)
	{
		openPage(page, flags, 0, 0);
	}

	public void openPage(Class page, int flags, int enterAnim, int exitAnim)
	{
		// A page of that class already open ends, with the pages above it, and opens afresh.
		popTo(page);
		removePage(page);
		startActivity(new Intent(this, page).addFlags(flags));
		if (enterAnim != 0 || exitAnim != 0)
			overridePendingTransition(enterAnim, exitAnim);
		if (resuming)
			finish();
	}

	/** Ends every open page above the topmost page of that class; nothing if none is open. */
	public static void popTo(Class page)
	{
		for (int i = pages.size() - 1; i >= 0; i--)
		{
			// Pages already finishing are skipped, so a page on its way out is never the target;
			// with [A, B, C, D], popTo(B.class) finishes D, then C, and B stays.
			if (pages.get(i).getClass() == page && !pages.get(i).isFinishing())
			{
				for (int j = pages.size() - 1; j > i; j--)
					pages.get(j).finish();
				return;
			}
		}
	}

	public static void popTo(Class page, int flags)
	{
		popTo(page);
	}

	/** Ends every open page of that class. */
	public static void removePage(Class page)
	{
		for (App p : pages)
		{
			if (p.getClass() == page)
				p.finish();
		}
	}

	public static void removePage(Class page, int flags)
	{
		removePage(page);
	}

	public void showToast(String message)
	{
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public void dial(String phone)
	{
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	/** After a logout: drops the cached answers and ends every open page. */
	public void clearSession()
	{
		RequestManager.cleanAllCache();
		for (App p : pages)
			p.finish();
	}
}
