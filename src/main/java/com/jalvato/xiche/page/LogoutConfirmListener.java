/*
 * Positive-button handler for the logout dialog. It sends the logout request with success and
 * failure callbacks and then dismisses the dialog at once, without waiting for either callback.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.view.CustomDialog;

class LogoutConfirmListener implements android.view.View.OnClickListener {
    final LogoutClickListener owner;
    final CustomDialog dialog;

    LogoutConfirmListener(LogoutClickListener listener, CustomDialog customDialog) {
        owner = listener;
        dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        UserApi.logout(new LogoutSuccessCallback(this), new LogoutFailCallback(this));
        dialog.dismiss();
    }
}
