package com.jalvato.xiche;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvato.net.AppTestRunner;
import com.jalvato.net.Calls;
import com.jalvato.net.Screens;
import com.jalvato.xiche.page.PageEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/**
 * Starts the program: the backend stand-in, then the launcher under Robolectric, following the
 * pages it opens and then the user's taps given in xiche.taps; prints each page's texts and
 * writes target/run-N.png.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp
{
	public static void main(String[] args)
	{
		System.exit(JUnitCore.runClasses(RunApp.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception
	{
		BackendServer server = Calls.startBackend();
		Screens screens = new Screens();
		screens.start(PageEntry.class);
		follow(screens, 4000);
		// The user's taps, from -Dxiche.taps: a view's id name, id=text to type, or a shown text.
		for (String tap : System.getProperty("xiche.taps", "").split(","))
		{
			if (tap.isEmpty())
				continue;
			System.out.println("-> " + tap);
			Activity top = screens.top();
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			ArrayList<View> roots = new ArrayList<>();
			if (popup != null && popup.isShowing())
				roots.add(popup.getContentView());
			if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
				roots.add(Screens.dialog());
			roots.add(top.getWindow().getDecorView());
			int id = top.getResources().getIdentifier(tap.split("=")[0], "id", top.getPackageName());
			for (View root : roots)
			{
				View target = id == 0 ? null : root.findViewById(id);
				if (tap.contains("=") && target != null)
					((TextView) target).setText(tap.substring(tap.indexOf('=') + 1));
				else if (target != null)
					target.performClick();
				else if (Screens.shows(root, tap))
					Screens.click(root, tap);
				else
					continue;
				break;
			}
			follow(screens, 1500);
		}
		server.stop();
	}

	private Activity shown;
	private CharSequence toast;
	private int n;
	private int opened;

	/** Prints each page that comes to the front, its screenshot, each new toast and outside app. */
	void follow(Screens screens, long millis) throws InterruptedException
	{
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end)
		{
			Thread.sleep(100);
			Activity top = screens.settle();
			if (top != shown)
			{
				shown = top;
				System.out.println("== " + top.getClass().getSimpleName());
				print(top.getWindow().getDecorView());
				shot(top, new File("target/run-" + (n++) + ".png"));
			}
			if (ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast() != toast)
				System.out.println("  toast: " + (toast = ShadowToast.getTextOfLatestToast()));
			while (opened < screens.external.size())
				System.out.println("  opens: " + screens.external.get(opened++));
		}
	}

	static void print(View v)
	{
		if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.isShown())
			System.out.println("  " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}

	static void shot(Activity page, File file)
	{
		try
		{
			View root = page.getWindow().getDecorView();
			Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bmp));
			FileOutputStream os = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
			os.close();
			System.out.println("  screenshot: " + file);
		}
		catch (Throwable ex)
		{
			System.out.println("  no screenshot here: " + ex);
		}
	}
}
