/*
 * Image-based on/off switch that shows the open image only when it is available and checked, and
 * the close image otherwise. toggle flips the state and runs the matching checked or unchecked
 * callback. setChecked and setAvailable change the state and image without running any callback.
 * An unavailable switch ignores toggle and looks off but keeps its checked value, so making it
 * available again shows that value.
 */
package com.jalvato.xiche.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jalvato.net.Callback;
import com.jalvato.xiche.R;

public class Switch extends ImageView {
    private boolean checked = false;
    private boolean available = true;
    Callback onCheckedCallback = null;
    Callback onUncheckedCallback = null;

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshImage();
    }

    /**
     * Unavailable takes priority over checked, so a checked but unavailable switch shows the close
     * image.
     */
    private void refreshImage() {
        if (available) {
            if (checked) {
                setImageDrawable(getResources().getDrawable(R.drawable.open));
            }
            else {
                setImageDrawable(getResources().getDrawable(R.drawable.close));
            }
        }
        else {
            setImageDrawable(getResources().getDrawable(R.drawable.close));
        }
    }

    /**
     * Does nothing when unavailable. Otherwise it updates the image first, then runs the callback
     * with null if one is set.
     */
    public void toggle() {
        if (available) {
            checked = !checked;
            if (checked) {
                setImageDrawable(getResources().getDrawable(R.drawable.open));
                if (onCheckedCallback != null) {
                    onCheckedCallback.onResult(null);
                }
            }
            else {
                setImageDrawable(getResources().getDrawable(R.drawable.close));
                if (onUncheckedCallback != null) {
                    onUncheckedCallback.onResult(null);
                }
            }
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAvailable(boolean available) {
        this.available = available;
        refreshImage();
    }

    /**
     * Unlike toggle, this runs neither callback.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshImage();
    }

    public void setOnCheckedCallBack(Callback callback) {
        this.onCheckedCallback = callback;
    }

    public void setOnUncheckedCallBack(Callback callback) {
        this.onUncheckedCallback = callback;
    }
}
