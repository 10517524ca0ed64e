/*
 * Finishes a successful password change: shows a toast, dismisses the progress dialog, has App
 * remove the PageForgetPassword page, sets the page's succeeded flag and closes it. The stored
 * values are cleared before close, so they are already empty while the page closes.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.App;
import com.jalvato.net.Callback;

class PasswordChangeSuccessCallback implements Callback {
    final ChangePasswordClick listener;

    final ProgressDialog dialog;

    PasswordChangeSuccessCallback(ChangePasswordClick listener, ProgressDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object result) {
        listener.page.showToast("\u5bc6\u7801\u66f4\u6539\u6210\u529f");
        dialog.dismiss();
        App.removePage(PageForgetPassword.class);
        listener.page.succeeded = true;
        // The stored phone and code are cleared, so the next flow starts from empty values.
        PageForgetPassword.phone = "";
        PageChangePassword.verifyCode = "";
        listener.page.close();
    }
}
