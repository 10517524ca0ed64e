/*
 * Runs on the view's UI thread after ImageLoader.load posts it, then moves the decoding to a new
 * background thread, one per load.
 */
package com.jalvato.xiche.lib.tool;

import android.graphics.Bitmap;
import android.widget.ImageView;

class LoadTask implements Runnable {
    final ImageLoader loader;
    final ImageView view;
    final int resId;
    final Bitmap.Config config;

    LoadTask(ImageLoader loader, ImageView view, int resId, Bitmap.Config config) {
        this.loader = loader;
        this.view = view;
        this.resId = resId;
        this.config = config;
    }

    @Override
    public void run() {
        (new Thread(new DecodeTask(this))).start();
    }
}
