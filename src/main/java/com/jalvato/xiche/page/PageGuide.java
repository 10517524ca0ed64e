/*
 * Guide page: PAGES holds the texts, index marks the one shown, and the indicator mirrors that
 * index; each tap on the text moves to the next, and the start button goes through
 * GuideStartClickListener.
 */
package com.jalvato.xiche.page;

import android.view.View;
import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.tool.Indicator;

/**
 * The first-start introduction: a few pages of text, a tap moves on, and the start button goes
 * to the events, home or login.
 */
public class PageGuide extends App
{
	static final String[] PAGES = {
			"在手机上预约，洗车师傅上门为您洗车",
			"选好位置、车辆和时间，一键下单",
			"余额和优惠券支付，洗完还能评价分享"
	};

	private int index = 0;

	public PageGuide()
	{
		layoutId = R.layout.page_guide;
	}

	@Override public void initView()
	{
		final TextView text = (TextView) findViewById(R.id.content);
		final Indicator indicator = (Indicator) findViewById(R.id.indicator);
		// Sized from PAGES, so the dot count always matches the number of texts.
		indicator.setCount(PAGES.length);
		text.setText(PAGES[0]);
		text.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Wraps with modulo: with 3 pages, a tap at index 2 gives (2 + 1) % 3 = 0, back to
				// the first text.
				index = (index + 1) % PAGES.length;
				text.setText(PAGES[index]);
				indicator.setIndex(index);
			}
		});
		findViewById(R.id.btn_start).setOnClickListener(new GuideStartClickListener(this));
	}
}
