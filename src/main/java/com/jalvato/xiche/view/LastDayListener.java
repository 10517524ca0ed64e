/*
 * Click handler that moves both start and end back one day, keeping their hours and the mode, then
 * redraws. refresh detaches it when start is the earliest allowed day.
 */
package com.jalvato.xiche.view;

import android.view.View;

import java.util.Calendar;

class LastDayListener implements View.OnClickListener {
	final PeriodPickerDialog dialog;

	LastDayListener(PeriodPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.startTime.add(Calendar.DAY_OF_MONTH, -1);
		dialog.endTime.add(Calendar.DAY_OF_MONTH, -1);
		dialog.refresh();
	}
}
