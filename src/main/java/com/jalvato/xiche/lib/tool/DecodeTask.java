package com.jalvato.xiche.lib.tool;

import android.graphics.Bitmap;

import com.jalvato.net.Logger;

class DecodeTask implements Runnable {
    final LoadTask task;

    DecodeTask(LoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The view's measured size is the target; this runs off the UI thread.
        int width = task.view.getMeasuredWidth();
        int height = task.view.getMeasuredHeight();
        Logger.debug(width + " " + height);

        Bitmap bitmap = ImageLoader.decodeSampledBitmap(task.loader.context.getResources(), task.resId, width, height);
        // Scaled down further only when larger on both sides of a view that has a size; both sides
        // are divided by the same ratio.
        if (width > 0 && height > 0 && bitmap.getWidth() > width && bitmap.getHeight() > height) {
            double ratio = Math.min((double) bitmap.getWidth() / width, (double) bitmap.getHeight() / height);
            bitmap = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() / ratio), (int)(bitmap.getHeight() / ratio), false);
        }
        // Converted when the decoder returned a config other than the one asked for.
        if (bitmap.getConfig() != task.config) {
            bitmap = bitmap.copy(task.config, false);
        }

        Logger.debug("Final Image Size: " + bitmap.getWidth() + "*" + bitmap.getHeight());
        // Handed back to the view's thread, since Android views may only be changed there.
        task.view.post(new SetBitmapTask(this, bitmap));
    }
}
