/*
 * run starts the backend, puts PageEntry on a Screens stack and follows it for four seconds. It
 * then handles each comma-separated tap from the system property: it picks a target in the front
 * popup, dialog or page, acts on it, follows for 1.5 seconds and prints the page in front. follow
 * advances the wall clock and the looper clock together and reports new pages, toasts and intents
 * for other apps. The fields shown, toasts, n and opened remember what was already reported across
 * calls. main runs the test through JUnitCore and exits with 0 only on success.
 */
package com.jalvato.xiche;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.jalvato.net.AppTestRunner;
import com.jalvato.net.Calls;
import com.jalvato.net.Screens;
import com.jalvato.xiche.page.PageEntry;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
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
		// Four seconds gives the launcher time to open the pages it leads to before any tap.
		follow(screens, 4000);
		// The user's taps, from -Dxiche.taps: a view's id name, id=text to type or rate, =text to
		// type into the open dialog's field, a shown text, or back for the back key; @code types
		// the code the backend stand-in last wrote on its console for the page's edt_phone.
		for (String tap : System.getProperty("xiche.taps", "").split(","))
		{
			if (tap.isEmpty())
				continue;
			System.out.println("-> " + tap);
			Activity top = screens.top();
			ArrayList<View> roots = roots(top);
			// The part before '=' is looked up as an id name, so edt_phone=123 finds edt_phone.
			// The result is 0 when no such id exists, as for a shown text or back.
			int id = top.getResources().getIdentifier(tap.split("=")[0], "id", top.getPackageName());
			if (tap.equals("back"))
			{
				// The first root is the frontmost window: the popup if one is open, else the
				// dialog, else the page. The back key goes to it as a down event followed by an up
				// event.
				View front = roots.get(0).getRootView();
				front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			}
			for (View root : roots)
			{
				// Roots are tried in order (popup, dialog, page), and the first root in which some
				// action applies ends the loop through the break.
				View target = id == 0 ? null : root.findViewById(id);
				// A tap of the form =text targets the first field of a popup or dialog, never of
				// the page itself.
				if (tap.startsWith("=") && root != top.getWindow().getDecorView())
					target = field(root);
				// When the tap has no '=', indexOf gives -1 and value is the whole tap.
				String value = tap.substring(tap.indexOf('=') + 1);
				if (value.equals("@code"))
					value = server.codeFor(Screens.text(top, R.id.edt_phone));
				// A rating is parsed as a float, so id=4 sets four stars; any other target with
				// '=' gets value as its text.
				if (tap.contains("=") && target instanceof RatingBar)
					((RatingBar) target).setRating(Float.parseFloat(value));
				else if (tap.contains("=") && target != null)
					((TextView) target).setText(value);
				else if (target != null)
					target.performClick();
				else if (Screens.shows(root, tap))
					Screens.click(root, tap);
				else
					continue;
				break;
			}
			// Gives the app 1.5 seconds to react to each tap.
			follow(screens, 1500);
			// An empty stack means the last page has finished.
			if (screens.top() == null)
			{
				System.out.println("== the app was closed");
				break;
			}
			print(screens.top());
		}
		server.stop();
	}

	/**
	 * The page printed last, so follow prints a page only when the front changes.
	 */
	private Activity shown;
	/**
	 * How many toasts have already been printed.
	 */
	private int toasts;
	/**
	 * Index of the next screenshot file.
	 */
	private int n;
	/**
	 * How many intents for other apps have already been printed.
	 */
	private int opened;

	/**
	 * Lets that much time pass on the wall clock and the main looper's clock alike, printing each
	 * page that comes to the front, each new toast and outside app.
	 */
	void follow(Screens screens, long millis) throws InterruptedException
	{
		for (long waited = 0; waited < millis; waited += 100)
		{
			// The real sleep lets wall-clock timing (animations included) move on, and idleFor
			// moves the looper's clock by the same 100 ms, so posts delayed by up to that much can
			// run.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Activity top = screens.settle();
			if (top != shown && top != null)
				print(shown = top);
			// Prints the latest toast's text once for each toast shown since the last step.
			for (; toasts < ShadowToast.shownToastCount(); toasts++)
				System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
			while (opened < screens.external.size())
				System.out.println("  opens: " + screens.external.get(opened++));
		}
	}

	/** The views of the popup and dialog open on the page in front, then the page's. */
	static ArrayList<View> roots(Activity top)
	{
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View page = top.getWindow().getDecorView();
		ArrayList<View> roots = new ArrayList<>();
		// A popup counts only if it is showing and attached to the same window as the front page,
		// so a popup left over from an earlier page is ignored; the dialog is matched by window
		// token in the same way.
		if (popup != null && popup.isShowing() && popup.getContentView().getApplicationWindowToken() == page.getApplicationWindowToken())
			roots.add(popup.getContentView());
		if (dialog != null && dialog.isShowing() && dialog.getWindow().getAttributes().token == top.getWindow().getAttributes().token)
			roots.add(Screens.dialog());
		roots.add(page);
		return roots;
	}

	/** The first text field under root. */
	static View field(View root)
	{
		if (root instanceof EditText)
			return root;
		View found = null;
		// Searches depth-first and stops at the first EditText found.
		for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++)
			found = field(((ViewGroup) root).getChildAt(i));
		return found;
	}

	/** Prints the page in front with its open dialog or popup, and writes its screenshot. */
	void print(Activity top)
	{
		System.out.println("== " + top.getClass().getSimpleName());
		ArrayList<View> roots = roots(top);
		// Printed from the last root to the first: the page, then the dialog, then the popup.
		for (int i = roots.size() - 1; i >= 0; i--)
			print(roots.get(i));
		shot(roots, new File("target/run-" + (n++) + ".png"));
	}

	static void print(View v)
	{
		// Only text views that are shown and not empty are printed.
		if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.isShown())
			System.out.println("  " + ((TextView) v).getText());
		if (v instanceof RatingBar && v.isShown())
			System.out.println("  stars: " + ((RatingBar) v).getRating() + (((RatingBar) v).isIndicator() ? ", read-only" : ""));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}

	/** The page's window with the dialog or popup drawn over it where it stands. */
	static void shot(ArrayList<View> roots, File file)
	{
		try
		{
			View page = roots.get(roots.size() - 1);
			// The bitmap has the page's size, and every root is drawn into it at its own window
			// position.
			Bitmap bmp = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmp);
			for (int i = roots.size() - 1; i >= 0; i--)
			{
				View root = roots.get(i).getRootView();
				WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
				Rect at = new Rect();
				// Places a window of the root's size inside the page by its gravity and x/y
				// offsets. For example, a centred 600x400 dialog on a 1080x1920 page lands at left
				// 240, top 760.
				Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), lp.x, lp.y, at);
				canvas.save();
				canvas.translate(at.left, at.top);
				root.draw(canvas);
				canvas.restore();
			}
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
