/*
 * A horizontal row of page dots: the child at index shows the selected drawable and the rest show
 * the normal one. A new count only takes effect when rebuildDots runs, on attach or by explicit
 * call, while setIndex just redraws the existing children. Each dot after the first gets a left
 * margin, 10dp by default.
 */
package com.jalvato.xiche.lib.tool;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvato.xiche.lib.R;

public class Indicator extends LinearLayout {
    private int index = 0;
    private int count;
    private DisplayMetrics metrics;
    private Context context;
    private int spacing;
    private Drawable dot, selectedDot;
    private LinearLayout.LayoutParams spaceParams;

    public Indicator(Context context) {
        this(context, null);
    }

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setOrientation(HORIZONTAL);

        // initialize metrics
        metrics = context
                .getResources()
                .getDisplayMetrics();

        // Converts 10dp to pixels for the screen density, e.g. 20 px at density 2.0.
        spacing = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, metrics);
        spaceParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        spaceParams.setMargins(spacing, 0, 0, 0);

        dot = this.context.getResources().getDrawable(R.drawable.indicator_dot);
        selectedDot = this.context.getResources().getDrawable(R.drawable.indicator_dot_selected);
    }

    /**
     * Children are cast to ImageView, so only views added by rebuildDots may be children.
     */
    private void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView view = (ImageView)getChildAt(i);
            if (i == index) {
                view.setImageDrawable(selectedDot);
            } else {
                view.setImageDrawable(dot);
            }
        }
    }

    public void rebuildDots() {
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(context);
            // If index lies outside 0..count-1, every dot shows the normal drawable.
            if (i == index) {
                view.setImageDrawable(selectedDot);
            } else {
                view.setImageDrawable(dot);
            }
            // The first dot uses default params so no margin precedes it; the rest share the
            // single spaceParams instance.
            if (i == 0) {
                addView(view);
            } else {
                addView(view, spaceParams);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        rebuildDots();
        super.onAttachedToWindow();
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * setDot and setSelectedDot affect only dots drawn afterwards, by setIndex or rebuildDots.
     */
    public void setDot(Drawable drawable) {
        dot = drawable;
    }

    public void setIndex(int index) {
        this.index = index;
        refreshSelection();
    }

    public void setSelectedDot(Drawable drawable) {
        selectedDot = drawable;
    }

    /**
     * Changes the shared spaceParams margin, which dots added by later rebuildDots calls use.
     */
    public void setSpace(int pixel) {
        spaceParams.setMargins(pixel, 0, 0, 0);
    }
}
