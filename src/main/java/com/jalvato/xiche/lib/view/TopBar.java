/*
 * Horizontal bar in the theme color whose three children are added in order: back button, title
 * taking the remaining width through weight 1, and the text action. The back button starts gone
 * and, when shown, asks the hosting page to go back, which needs the context to be an App or the
 * cast throws. The right action starts invisible rather than gone, so even before a label is set
 * it keeps its padded space at the right end.
 */
package com.jalvato.xiche.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.xiche.R;

/**
 * The bar at the top of a page: an optional back button, the title, and an optional text action
 * on the right.
 */
public class TopBar extends LinearLayout {
	private final TextView goBackButton;
	private final TextView title;
	private final TextView textButton;

	public TopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(getResources().getColor(R.color.app_theme));
		int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		// Four paddings make 48 dp; at a density of 2.0 pad is 24 px and the bar is at least 96 px
		// tall.
		setMinimumHeight(pad * 4);
		goBackButton = button(R.id.goBackButton, "返回", pad);
		goBackButton.setVisibility(GONE);
		goBackButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				((App) getContext()).goBack();
			}
		});
		title = new TextView(context);
		title.setTextColor(0xFFFFFFFF);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		title.setGravity(Gravity.CENTER);
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		textButton = button(R.id.textButton, "", pad);
		textButton.setVisibility(INVISIBLE);
	}

	/**
	 * Appends a white, padded text with the given id to the end of the bar, so the call order in
	 * the constructor is the left-to-right order.
	 */
	private TextView button(int id, String text, int pad) {
		TextView b = new TextView(getContext());
		b.setId(id);
		b.setText(text);
		b.setTextColor(0xFFFFFFFF);
		b.setPadding(pad, pad, pad, pad);
		addView(b);
		return b;
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setGoBackButtonAvailable(boolean available) {
		goBackButton.setVisibility(available ? VISIBLE : GONE);
	}

	/** Shows the right-hand action with this label and listener, replacing any earlier one. */
	public void setTextButton(String text, OnClickListener listener) {
		textButton.setText(text);
		textButton.setOnClickListener(listener);
		textButton.setVisibility(VISIBLE);
	}
}
