/*
 * Keeps its own stack of ActivityControllers in place of the system's. settle does the work: it
 * idles the looper, turns each intent Robolectric recorded into a new page on top (or records it
 * in external when it names no component), and removes pages that are finishing. It repeats until
 * a pass changes nothing. waitFor runs settle inside idleUntil. The static helpers find a view by
 * exact text, click it, read a text view, and reach the latest dialog's window.
 */
package com.jalvato.net;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the part of Android's activity stack for the pages: each page a page starts is created
 * and shown on top, and a page that ends is destroyed and the one below it shown again.
 */
public final class Screens
{
	private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/** Started intents that are for other apps (dial, camera, browser). */
	public final ArrayList<Intent> external = new ArrayList<>();

	public Screens()
	{
		// App.pages is static, so it is emptied here so that each Screens starts without pages
		// left over from an earlier one.
		App.pages.clear();
	}

	public Activity start(Class<? extends Activity> page)
	{
		// setup() runs create, start and resume, so the page is fully shown when start returns.
		stack.add(Robolectric.buildActivity(page).setup());
		return top();
	}

	public Activity top()
	{
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Applies the starts and ends the pages asked for, until the page in front is of that class. */
	public <T extends Activity> T waitFor(final Class<T> page) throws InterruptedException
	{
		// Calling settle inside the condition applies starts and finishes on every poll, for about
		// five seconds.
		Calls.idleUntil(() -> { settle(); return top() != null && top().getClass() == page; });
		if (top() == null || top().getClass() != page)
			throw new AssertionError("expected " + page.getSimpleName() + " in front, have " + (top() == null ? "none" : top().getClass().getSimpleName()));
		return page.cast(top());
	}

	/** Applies what is pending now, and gives the page in front. */
	public Activity settle()
	{
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Loops because a page that was just created or resumed may start or finish another page
		// at once.
		for (boolean changed = true; changed; )
		{
			changed = false;
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null)
			{
				// The page being covered is paused and stopped, unless it is already finishing; in
				// that case the removal pass destroys it.
				if (!stack.isEmpty() && !top().isFinishing())
					stack.get(stack.size() - 1).pause().stop();
				// An intent without a component cannot be built into a page here, so it is only
				// recorded.
				if (next.getComponent() == null)
				{
					external.add(next);
					continue;
				}
				Class<? extends Activity> cls;
				try
				{
					cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				}
				catch (ClassNotFoundException e)
				{
					// A class name that cannot be loaded is skipped without adding a page.
					continue;
				}
				stack.add(Robolectric.buildActivity(cls, next).setup());
				changed = true;
			}
			// The stack is walked from the top down, so removing an entry does not shift the
			// entries still to be checked.
			for (int i = stack.size() - 1; i >= 0; i--)
			{
				if (stack.get(i).get().isFinishing())
				{
					// Only when the removed page was on top does the page now beneath it restart
					// and resume; a finishing page lower down is just removed.
					boolean wasTop = i == stack.size() - 1;
					ActivityController<? extends Activity> c = stack.remove(i);
					if (!c.get().isDestroyed())
						c.pause().stop().destroy();
					if (wasTop && !stack.isEmpty())
						stack.get(stack.size() - 1).restart().resume();
					changed = true;
				}
			}
			// Idles again so that work posted by pages just created or resumed runs before the
			// next pass.
			shadowOf(android.os.Looper.getMainLooper()).idle();
		}
		return top();
	}

	/** The view under root that shows exactly that text, or null. */
	private static android.view.View find(android.view.View root, String text)
	{
		java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
		// findViewsWithText also matches text that merely contains the search string, so the loop
		// below keeps only an exact match. For example, searching for OK skips a view showing OK
		// button.
		root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
		for (android.view.View v : found)
			if (((android.widget.TextView) v).getText().toString().equals(text))
				return v;
		return null;
	}

	/** Clicks the view under root that shows exactly that text, or the row holding it. */
	public static void click(android.view.View root, String text)
	{
		android.view.View v = find(root, text);
		if (v == null)
			throw new AssertionError("nothing shows " + text);
		// Climbs from the text to the first ancestor that has a click listener, so a label inside
		// a clickable row clicks the row. If no such ancestor exists, the topmost view reached is
		// clicked.
		while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View)
			v = (android.view.View) v.getParent();
		v.performClick();
	}

	/** Whether a view under root shows exactly that text. */
	public static boolean shows(android.view.View root, String text)
	{
		return find(root, text) != null;
	}

	/** The text of the page's text view with that id. */
	public static String text(Activity page, int id)
	{
		return ((android.widget.TextView) page.findViewById(id)).getText().toString();
	}

	/** The dialog shown last, as a view to click in. */
	public static android.view.View dialog()
	{
		return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}
}
