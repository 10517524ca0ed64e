/*
 * Handles a failed password change: dismisses the progress dialog first, then switches on the
 * result, which must be a non-null String for the cast and switch to work; each branch shows its
 * own toast.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.Callback;

class PasswordChangeFailCallback implements Callback {
    final ChangePasswordClick listener;

    /**
     * The progress dialog opened by ChangePasswordClick; it is dismissed before any toast shows.
     */
    final ProgressDialog dialog;

    PasswordChangeFailCallback(ChangePasswordClick listener, ProgressDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object result) {
        dialog.dismiss();
        switch ((String) result) {
            case "CODE_ERROR":
                listener.page.showToast("\u9a8c\u8bc1\u7801\u9519\u8bef");
                // Only CODE_ERROR clears the code and leaves. Other failures keep the page open
                // for another try.
                PageChangePassword.verifyCode = "";
                listener.page.close();
                break;
            default:
                listener.page.showToast("\u5bc6\u7801\u66f4\u6539\u5931\u8d25");
                break;
        }
    }
}
