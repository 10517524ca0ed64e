/*
 * On confirm, dismisses the period picker, writes its start and end times into the shared current
 * order, then refreshes the page's time label from the order's own formatted text.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.view.PeriodPickerDialog;

class ConfirmTimeClick implements View.OnClickListener {
    final PageXiche page;
    final PeriodPickerDialog dialog;

    ConfirmTimeClick(PageXiche page, PeriodPickerDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        PageXiche.currentOrder.setTimeRange(dialog.getStartTime(), dialog.getEndTime());
        page.timeText.setText(PageXiche.currentOrder.getTimeText());
    }
}
