/*
 * Builds the whole dialog in code: a white vertical column holding the title, the text, a
 * container for rows or added views, and a row with the negative button left of the positive one.
 * Every part starts hidden, and each setter fills one part, makes it visible and returns the
 * dialog so calls can be chained before it is shown. The full layout exists from the constructor
 * on, so setters work in any order; only setItems and addItemView add to what is already there,
 * while the others overwrite.
 */
package com.jalvato.xiche.lib.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvato.xiche.R;

/**
 * The app's dialog: a title, a text, a list of items or views, and up to two buttons, each part
 * shown only once it is set.
 */
public class CustomDialog extends Dialog {
	private final TextView title;
	private final TextView content;
	private final LinearLayout itemContainer;
	private final TextView negativeButton;
	private final TextView positiveButton;
	/**
	 * Twelve dp converted to pixels once and used as padding on every text the helper makes; at a
	 * density of 2.0 it is 24 px.
	 */
	private final int pad;

	public CustomDialog(Context context) {
		this(context, R.style.CustomDialogStyle);
	}

	public CustomDialog(Context context, int theme) {
		super(context, theme);
		// Requested before setContentView, because window features must be set before content is
		// added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xFFFFFFFF);
		// title and content are added to root before the item container and the button row, so
		// this order is the order on screen.
		title = text(root, 18, R.color.t_color3);
		content = text(root, 15, R.color.t_color2);
		itemContainer = new LinearLayout(context);
		itemContainer.setId(R.id.itemContainer);
		itemContainer.setOrientation(LinearLayout.VERTICAL);
		root.addView(itemContainer);
		LinearLayout buttons = new LinearLayout(context);
		buttons.setId(R.id.buttons);
		root.addView(buttons);
		negativeButton = text(buttons, 16, R.color.t_color2);
		positiveButton = text(buttons, 16, R.color.app_theme);
		// Zero width with weight 1 gives each button half the row when both show; a GONE button
		// takes no space, so a single visible button fills the row.
		negativeButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		positiveButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		setContentView(root);
	}

	/**
	 * Makes a hidden, padded text of the given sp size and color resource and appends it to
	 * parent, so the order of calls decides its position.
	 */
	private TextView text(LinearLayout parent, int sp, int color) {
		TextView t = new TextView(getContext());
		t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		t.setTextColor(getContext().getResources().getColor(color));
		t.setPadding(pad, pad, pad, pad);
		t.setVisibility(View.GONE);
		parent.addView(t);
		return t;
	}

	public CustomDialog setTitleText(CharSequence text) {
		title.setText(text);
		title.setVisibility(View.VISIBLE);
		return this;
	}

	public CustomDialog setContentText(String text) {
		content.setText(text);
		content.setVisibility(View.VISIBLE);
		return this;
	}

	public CustomDialog setPositiveButton(String text, View.OnClickListener listener) {
		positiveButton.setText(text);
		positiveButton.setOnClickListener(listener);
		positiveButton.setVisibility(View.VISIBLE);
		return this;
	}

	public CustomDialog setNegativeButton(String text, View.OnClickListener listener) {
		negativeButton.setText(text);
		negativeButton.setOnClickListener(listener);
		negativeButton.setVisibility(View.VISIBLE);
		return this;
	}

	/** One row per item; a tap hands the listener this dialog and the item's index. */
	public CustomDialog setItems(CharSequence[] items, final DialogInterface.OnClickListener listener) {
		// Each call appends rows after any earlier ones; an empty array adds nothing, and a null
		// array throws on items.length.
		for (int i = 0; i < items.length; i++) {
			TextView row = text(itemContainer, 16, R.color.t_color3);
			row.setText(items[i]);
			row.setVisibility(View.VISIBLE);
			// Copied into a final local because the anonymous listener can only capture
			// effectively final values, so each row keeps its own index: the second row reports 1.
			final int index = i;
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listener.onClick(CustomDialog.this, index);
				}
			});
		}
		return this;
	}

	/**
	 * Views share the container with the setItems rows and appear after them in call order.
	 */
	public CustomDialog addItemView(View view) {
		itemContainer.addView(view);
		return this;
	}

	public CustomDialog addItemView(View view, LinearLayout.LayoutParams params) {
		itemContainer.addView(view, params);
		return this;
	}
}
