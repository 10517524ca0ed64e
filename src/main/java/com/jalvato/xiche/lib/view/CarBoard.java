/*
 * A TextView, built from layout XML, that shows a CarInfo's plate number.
 */
package com.jalvato.xiche.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalvato.xiche.lib.api.CarInfo;

/**
 * A car's plate number, shown as a plate.
 */
public class CarBoard extends TextView {
	public CarBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setContent(CarInfo car) {
		// car must be non-null; its carNumber is shown as it is.
		setText(car.carNumber);
	}
}
