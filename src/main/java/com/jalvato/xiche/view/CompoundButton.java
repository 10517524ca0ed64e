/*
 * Inflates a label-and-icon layout into this frame and offers chainable setters for the label
 * text, the label color and the icon.
 */
package com.jalvato.xiche.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvato.xiche.R;

public class CompoundButton extends FrameLayout {
    TextView label;
    ImageView icon;

    public CompoundButton(Context context) {
        this(context, null);
    }

    public CompoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the inflated layout to this view so the lookups below can find the label and
        // icon. Either one stays null if the layout lacks its id.
        LayoutInflater.from(context).inflate(R.layout.view_compound_button, this, true);
        label = (TextView) findViewById(R.id.label);
        icon = (ImageView) findViewById(R.id.icon);
    }

    /**
     * Each setter returns this so that calls can be chained, for example
     * setLabelText(...).setLabelColor(...).
     */
    public CompoundButton setLabelColor(int color) {
        label.setTextColor(color);
        return this;
    }

    public CompoundButton setIconDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
        return this;
    }

    public CompoundButton setLabelText(String str) {
        label.setText(str);
        return this;
    }
}
