/*
 * Negative-button handler for the dialog built in CallHotlineClickListener: clicking it only
 * dismisses that dialog, so no call is placed.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class CancelCallClickListener implements android.view.View.OnClickListener {
    final CallHotlineClickListener owner;
    final CustomDialog dialog;

    CancelCallClickListener(CallHotlineClickListener listener, CustomDialog customDialog) {
        owner = listener;
        dialog = customDialog;
    }


    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
