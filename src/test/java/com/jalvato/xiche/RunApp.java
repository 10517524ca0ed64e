package com.jalvato.xiche;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvato.net.AppTestRunner;
import com.jalvato.net.Calls;
import com.jalvato.net.Screens;
import com.jalvato.xiche.page.PageEntry;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import stub.backend.BackendServer;

/**
 * Starts the program: the backend stand-in, then the launcher under Robolectric, following the
 * pages it opens for a few seconds; prints each page's texts and writes target/run-N.png.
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
		Activity shown = null;
		int n = 0;
		long end = System.currentTimeMillis() + 4000;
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
		}
		server.stop();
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
