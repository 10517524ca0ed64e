/*
 * Builds its children in code: a vertical stack of top divider, row and bottom divider, with the
 * row holding the icon, label, spinner and delete button. The label takes whatever width the
 * others leave. Sizes in dp become pixels through the display density, and applyStyle(0) runs last
 * in the constructor to set the label's defaults. showLoading, setLabel and reset move the row
 * between the loading and text states.
 */
package com.jalvato.xiche.lib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvato.xiche.R;

/**
 * A row of an icon, a label and an optional delete button, between two optional dividers, with
 * a loading state. The setters return the row so they can be chained.
 */
public class CompoundTextView extends LinearLayout {
	private final View topDivider;
	private final View bottomDivider;
	private final ImageView icon;
	private final TextView label;
	private final ProgressBar progress;
	private final TextView deleteButton;

	public CompoundTextView(Context context) {
		this(context, null);
	}

	public CompoundTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		topDivider = divider(R.id.topDivider);
		LinearLayout row = new LinearLayout(context);
		row.setGravity(Gravity.CENTER_VERTICAL);
		addView(row);
		icon = new ImageView(context);
		icon.setId(R.id.imageView);
		row.addView(icon);
		label = new TextView(context);
		label.setId(R.id.textView);
		// Width 0 with weight 1: the label fills the row's spare width and pushes the spinner and
		// button to the right end.
		row.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		progress = new ProgressBar(context);
		progress.setVisibility(GONE);
		// A 20 dp square, which is 40 px at density 2.0.
		row.addView(progress, new LayoutParams(dp(20), dp(20)));
		deleteButton = new TextView(context);
		deleteButton.setId(R.id.deleteButton);
		deleteButton.setText("删除");
		deleteButton.setTextColor(0xFFFFFFFF);
		deleteButton.setBackgroundColor(0xFFE53935);
		deleteButton.setPadding(dp(12), dp(8), dp(12), dp(8));
		deleteButton.setVisibility(GONE);
		row.addView(deleteButton);
		bottomDivider = divider(R.id.bottomDivider);
		applyStyle(0);
	}

	private View divider(int id) {
		View d = new View(getContext());
		d.setId(id);
		d.setBackgroundColor(getResources().getColor(R.color.di_color2));
		// One raw pixel high at every density, since the 1 is not converted.
		addView(d, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
		return d;
	}

	/** 0 is a plain row, 1 a header row in bold, larger text. */
	public CompoundTextView applyStyle(int style) {
		// Any style other than 1 gives the plain row.
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, style == 1 ? 16 : 14);
		label.getPaint().setFakeBoldText(style == 1);
		// Colour and padding are reset here too, so applyStyle undoes earlier setLabelColor and
		// setTextPadding calls; call it before them.
		label.setTextColor(getResources().getColor(R.color.t_color3));
		label.setPadding(dp(8), dp(10), dp(8), dp(10));
		return this;
	}

	public CompoundTextView setLabel(String text) {
		label.setText(text);
		// Setting the text also ends the loading state that showLoading started.
		progress.setVisibility(GONE);
		return this;
	}

	public CompoundTextView setLabelTextSize(int unit, float size) {
		label.setTextSize(unit, size);
		return this;
	}

	public CompoundTextView setLabelColor(int color) {
		label.setTextColor(color);
		return this;
	}

	public CompoundTextView setTextPadding(int unit, int left, int top, int right, int bottom) {
		// Each value is converted in the given unit: 8 in COMPLEX_UNIT_DIP at density 2.0 becomes
		// 16 px.
		label.setPadding(px(unit, left), px(unit, top), px(unit, right), px(unit, bottom));
		return this;
	}

	private int dp(int value) {
		return px(TypedValue.COMPLEX_UNIT_DIP, value);
	}

	private int px(int unit, int value) {
		// The float result is truncated, so 1.5 px becomes 1.
		return (int) TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
	}

	public CompoundTextView setIcon(Drawable drawable) {
		icon.setImageDrawable(drawable);
		return this;
	}

	public CompoundTextView setIconPadding(int unit, int padding) {
		int p = px(unit, padding);
		// Only left and right are padded; top and bottom are set to 0.
		icon.setPadding(p, 0, p, 0);
		return this;
	}

	public CompoundTextView setDividersVisible(boolean top, boolean bottom) {
		// GONE rather than INVISIBLE, so a hidden divider takes no space.
		topDivider.setVisibility(top ? VISIBLE : GONE);
		bottomDivider.setVisibility(bottom ? VISIBLE : GONE);
		return this;
	}

	public CompoundTextView setDividerColor(int color) {
		topDivider.setBackgroundColor(color);
		bottomDivider.setBackgroundColor(color);
		return this;
	}

	public CompoundTextView setDeleteClickListener(OnClickListener listener) {
		deleteButton.setOnClickListener(listener);
		return this;
	}

	public void setDeleteButtonVisible(boolean visible) {
		deleteButton.setVisibility(visible ? VISIBLE : GONE);
	}

	/** Shows the loading spinner in place of the text until the next setLabel. */
	public void showLoading() {
		label.setText("");
		progress.setVisibility(VISIBLE);
	}

	public void reset() {
		label.setText("");
		// Clears the text and hides the spinner, leaving the row empty and not loading.
		progress.setVisibility(GONE);
	}
}
