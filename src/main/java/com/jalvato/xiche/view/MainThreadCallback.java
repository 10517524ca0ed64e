/*
 * Called when the image load finishes, with the result object ignored. It posts ResizeRunnable to
 * the main looper so the popup is resized on the UI thread.
 */
package com.jalvato.xiche.view;

import android.os.Handler;
import android.os.Looper;

import com.jalvato.net.Callback;

class MainThreadCallback implements Callback {
	final ImageLoadCallback parent;

	MainThreadCallback(ImageLoadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object obj) {
		new Handler(Looper.getMainLooper()).post(new ResizeRunnable(this));
	}
}
