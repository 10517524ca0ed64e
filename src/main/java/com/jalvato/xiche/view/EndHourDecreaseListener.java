/*
 * Click handler that moves the picker's end hour back by one hour and pulls the start hour back as
 * well, so start stays before end. It then switches to day mode and redraws.
 */
package com.jalvato.xiche.view;

import android.view.View;

import java.util.Calendar;

class EndHourDecreaseListener implements View.OnClickListener {
	final PeriodPickerDialog dialog;

	EndHourDecreaseListener(PeriodPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.endTime.add(Calendar.HOUR_OF_DAY, -1);
		// Hours are compared by HOUR_OF_DAY only. For example, start 15 with end going from 16 to
		// 15 makes start 14.
		if(dialog.startTime.get(Calendar.HOUR_OF_DAY) >= dialog.endTime.get(Calendar.HOUR_OF_DAY)){
			dialog.startTime.set(Calendar.HOUR_OF_DAY, dialog.endTime.get(Calendar.HOUR_OF_DAY) - 1);
		}
		// Any hour edit returns the picker to day mode. refresh then re-clamps the hours and
		// re-enables the arrows.
		dialog.mode = 1;
		dialog.refresh();
	}
}
