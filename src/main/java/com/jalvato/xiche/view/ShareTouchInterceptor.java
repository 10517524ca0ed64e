/*
 * Touch interceptor for the share sheet that never consumes events. Returning false lets the
 * popup's normal touch and outside-dismiss handling run.
 */
package com.jalvato.xiche.view;

import android.view.MotionEvent;
import android.view.View;

class ShareTouchInterceptor implements View.OnTouchListener{
	final SharePopup sharePopup;

	ShareTouchInterceptor(SharePopup sharePopup) {
		this.sharePopup = sharePopup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
