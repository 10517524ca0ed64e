/*
 * Runs on the view's UI thread after DecodeTask posts it, and sets the decoded bitmap on the
 * ImageView that the originating LoadTask holds.
 */
package com.jalvato.xiche.lib.tool;

import android.graphics.Bitmap;

class SetBitmapTask implements Runnable {
    final DecodeTask task;
    final Bitmap bitmap;

    SetBitmapTask(DecodeTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        task.task.view.setImageBitmap(bitmap);
    }
}
