/*
 * Receives the snapshot URL requested by ImagePopup and starts loading it into the popup's image
 * view. It keeps the available screen size so the popup can be refitted once the image arrives.
 */
package com.jalvato.xiche.view;

import com.jalvato.net.Callback;
import com.jalvato.net.ImageLoader;

class ImageLoadCallback implements Callback {
	final ImagePopup popup;
	final int availHeight;
	final int screenWidth;

	ImageLoadCallback(ImagePopup popup, int availHeight, int screenWidth) {
		this.popup = popup;
		this.availHeight = availHeight;
		this.screenWidth = screenWidth;
	}

	@Override
	public void onResult(Object obj) {
		String url = (String) obj;
		// A null or empty URL skips loading, and the popup keeps its initial 85% size.
		if(url != null && !url.isEmpty()){
			// 开始加载图片
			ImageLoader.load(popup.image, url, new MainThreadCallback(this));
		}
	}
}
