/*
 * Positive-button handler for the hotline dialog. It reaches PageWo through the listener, then
 * HotlineCallback, then page, dials the stored phone and dismisses the dialog.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class ConfirmCallClickListener implements android.view.View.OnClickListener {
    final CallHotlineClickListener owner;
    final CustomDialog dialog;

    ConfirmCallClickListener(CallHotlineClickListener listener, CustomDialog customDialog) {
        owner = listener;
        dialog = customDialog;
    }


    @Override
    public void onClick(View view) {
        owner.owner.page.dial(owner.phone);
        dialog.dismiss();
    }
}
