/*
 * Clears agreeCheck first and then shows the dialog, so the box stays unticked until something
 * sets it again.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class ShowDialogClickListener implements android.view.View.OnClickListener {
    final PageRegister page;
    final CustomDialog dialog;

    ShowDialogClickListener(PageRegister register, CustomDialog customDialog) {
        page = register;
        dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        page.agreeCheck.setChecked(false);
        dialog.show();
    }
}
