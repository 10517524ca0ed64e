/*
 * Opens the period picker dialog on tap; it only shows the dialog and does not read or reset any
 * time on the order.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.view.PeriodPickerDialog;

class ShowDialogClick implements View.OnClickListener {
    final PageXiche page;
    final PeriodPickerDialog dialog;

    ShowDialogClick(PageXiche page, PeriodPickerDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.show();
    }
}
