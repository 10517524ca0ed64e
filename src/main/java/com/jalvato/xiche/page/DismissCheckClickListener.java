/*
 * Dialog button handler for PageRegister. It dismisses the dialog and then ticks agreeCheck, which
 * RegisterClickListener requires before it submits a registration.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class DismissCheckClickListener implements android.view.View.OnClickListener {
    final PageRegister page;
    final CustomDialog dialog;

    DismissCheckClickListener(PageRegister register, CustomDialog customDialog) {
        page = register;
        dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        page.agreeCheck.setChecked(true);
    }
}
