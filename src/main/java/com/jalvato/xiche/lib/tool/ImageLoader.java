/*
 * Loads drawable resources into ImageViews, decoding off the UI thread at a size near the view's.
 * load posts a LoadTask to the view, so the work starts later on the view's thread. That task
 * starts a thread running DecodeTask, which decodes through decodeSampledBitmap and posts the
 * result back with SetBitmapTask.
 */
package com.jalvato.xiche.lib.tool;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.jalvato.net.Logger;

public class ImageLoader {
    Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Doubles the sample size while both halved sides, divided by it, still exceed the request.
     * For 4000x3000 and a 500x500 request, 2000 and 1500 pass at 1 and 1000 and 750 pass at 2, but
     * 500 is not above 500 at 4, so it returns 4 and decodes about 1000x750.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        Logger.debug("inSampleSize: " + inSampleSize);
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass fills outWidth and outHeight without allocating pixels, so the sample
        // size is known before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeResource(res, resId, options);
    }

    public void load(ImageView view, int resId) {
        load(view, resId, Bitmap.Config.ARGB_8888);
    }

    public void load(ImageView view, int resId, Bitmap.Config format) {
        view.post(new LoadTask(this, view, resId, format));
    }
}
