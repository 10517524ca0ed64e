/*
 * Runs on the main thread after the snapshot loads and refits the popup to the image's aspect
 * ratio, within 85% of the available area.
 */
package com.jalvato.xiche.view;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

class ResizeRunnable implements Runnable {
	final MainThreadCallback parent;

	ResizeRunnable(MainThreadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Drawable d = parent.parent.popup.image.getDrawable();
		int w = d.getIntrinsicWidth();
		int h = d.getIntrinsicHeight();
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) parent.parent.popup.image.getLayoutParams();
		int margin = params.topMargin;
		int width = 0;
		int height = 0;
		// When the area is proportionally taller than the image, width is fixed and height
		// follows. For example, 1080x1848 with a 1000x500 image and 51 px margins gives width 918
		// and height (918−102)×0.5+102 = 510.
		if((double) parent.parent.availHeight / parent.parent.screenWidth > (double) h / w){
			width = (int) (parent.parent.screenWidth * 0.85);
			height = (int) ((parent.parent.screenWidth * 0.85 - margin * 2) * h / w + margin * 2);
		} else {
			height = (int) (parent.parent.availHeight * 0.85);
			width = (int) ((parent.parent.availHeight * 0.85 - margin * 2) * w / h + margin * 2);
		}
		
		parent.parent.popup.setWidth(width);
		parent.parent.popup.setHeight(height);
		// update is needed only when the popup is already on screen; otherwise the new size
		// applies at the next show.
		if(parent.parent.popup.isShowing()){
			parent.parent.popup.update(width, height);
		}
	}
}
