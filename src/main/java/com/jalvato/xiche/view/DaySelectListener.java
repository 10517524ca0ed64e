/*
 * Click handler that switches the shared PeriodPickerDialog to day mode (1) and redraws it.
 */
package com.jalvato.xiche.view;

import android.view.View;

class DaySelectListener implements View.OnClickListener {
	final PeriodPickerDialog dialog;

	DaySelectListener(PeriodPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.mode = 1;
		dialog.refresh();
	}
}
