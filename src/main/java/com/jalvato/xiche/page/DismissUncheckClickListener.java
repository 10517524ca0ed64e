/*
 * Dialog button handler for PageRegister. It dismisses the dialog and clears agreeCheck, so
 * RegisterClickListener refuses to submit until the box is ticked again.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class DismissUncheckClickListener implements android.view.View.OnClickListener {
    final PageRegister page;
    final CustomDialog dialog;

    DismissUncheckClickListener(PageRegister register, CustomDialog customDialog) {
        page = register;
        dialog = customDialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
        page.agreeCheck.setChecked(false);
    }
}
