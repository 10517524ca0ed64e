/*
 * Negative-button handler for the dialog built in LogoutClickListener: clicking it only dismisses
 * the dialog, so logout is never requested.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class CancelDialogListener implements android.view.View.OnClickListener {
    final LogoutClickListener owner;
    final CustomDialog dialog;

    CancelDialogListener(LogoutClickListener listener, CustomDialog customDialog) {
        owner = listener;
        dialog = customDialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
