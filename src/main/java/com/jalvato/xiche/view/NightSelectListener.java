/*
 * Click handler that switches the shared PeriodPickerDialog to night mode (2) and redraws it.
 */
package com.jalvato.xiche.view;

import android.view.View;

class NightSelectListener implements View.OnClickListener {
	final PeriodPickerDialog dialog;

	NightSelectListener(PeriodPickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.mode = 2;
		dialog.refresh();
	}
}
