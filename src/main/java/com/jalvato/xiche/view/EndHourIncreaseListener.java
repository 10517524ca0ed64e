/*
 * Click handler that pushes the picker's end hour one hour later, switches to day mode and
 * redraws. refresh decides whether the plus arrow stays active.
 */
package com.jalvato.xiche.view;

import android.view.View;

import java.util.Calendar;

class EndHourIncreaseListener implements View.OnClickListener {
	final PeriodPickerDialog dialog;

	EndHourIncreaseListener(PeriodPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.endTime.add(Calendar.HOUR_OF_DAY, 1);
		dialog.mode = 1;
		dialog.refresh();
	}
}
