/*
 * Click handler that moves both start and end forward one day, keeping their hours and the mode.
 * It then redraws, and no upper date limit is applied.
 */
package com.jalvato.xiche.view;

import android.view.View;

import java.util.Calendar;

class NextDayListener implements View.OnClickListener {
	final PeriodPickerDialog dialog;

	NextDayListener(PeriodPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.startTime.add(Calendar.DAY_OF_MONTH, 1);
		dialog.endTime.add(Calendar.DAY_OF_MONTH, 1);
		dialog.refresh();
	}
}
