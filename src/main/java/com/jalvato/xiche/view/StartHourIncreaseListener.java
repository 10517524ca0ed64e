/*
 * Click handler that moves the start hour forward one hour, pushes the end along when needed,
 * switches to day mode and redraws.
 */
package com.jalvato.xiche.view;

import android.view.View;

import java.util.Calendar;

class StartHourIncreaseListener implements View.OnClickListener {
	final PeriodPickerDialog dialog;

	StartHourIncreaseListener(PeriodPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.startTime.add(Calendar.HOUR_OF_DAY, 1);
		// End is kept after start immediately. For example, start moving from 15 to 16 with end at
		// 16 sets end to 17.
		if(dialog.endTime.get(Calendar.HOUR_OF_DAY) <= dialog.startTime.get(Calendar.HOUR_OF_DAY)){
			dialog.endTime.set(Calendar.HOUR_OF_DAY, dialog.startTime.get(Calendar.HOUR_OF_DAY) + 1);
		}
		dialog.mode = 1;
		dialog.refresh();
	}
}
