/*
 * Only dismisses the period picker dialog on tap; unlike the confirm handler, it writes no time
 * range into the current order.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.view.PeriodPickerDialog;

class CancelDialogClick implements View.OnClickListener {
    final PageXiche page;
    final PeriodPickerDialog dialog;

    CancelDialogClick(PageXiche page, PeriodPickerDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
