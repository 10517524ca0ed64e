/*
 * Click handler that moves the start hour back one hour, switches to day mode and redraws. refresh
 * then re-applies the lower bound and re-enables the arrows.
 */
package com.jalvato.xiche.view;

import android.view.View;

import java.util.Calendar;

class StartHourDecreaseListener implements View.OnClickListener {
	final PeriodPickerDialog dialog;

	StartHourDecreaseListener(PeriodPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.startTime.add(Calendar.HOUR_OF_DAY, -1);
		dialog.mode = 1;
		dialog.refresh();
	}
}
