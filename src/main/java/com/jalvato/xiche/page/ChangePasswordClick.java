/*
 * Validates the two password fields and, if they match, submits the new password behind a progress
 * dialog. Checks run in order: empty password, empty repeat, mismatch; each failure shows a toast
 * and stops, and only the first two move focus to their field. The outcome goes to
 * PasswordChangeSuccessCallback or PasswordChangeFailCallback, which both receive the dialog so
 * they can dismiss it.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.view.View;

import com.jalvato.net.App;
import com.jalvato.xiche.account.UserApi;

class ChangePasswordClick implements View.OnClickListener {
    final PageChangePassword page;

    ChangePasswordClick(PageChangePassword page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        String pw = page.passwordInput.getText().toString();
        if (pw.equals("")) {
            page.showToast("\u8bf7\u8f93\u5165\u5bc6\u7801");
            page.passwordInput.requestFocus();
        } else {
            String repeat = page.repeatInput.getText().toString();
            if (repeat.equals("")) {
                page.showToast("\u8bf7\u91cd\u590d\u4e00\u904d\u5bc6\u7801");
                page.repeatInput.requestFocus();
            } else if (!repeat.equals(pw)) {
                page.showToast("\u4e24\u904d\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
            } else {
                final ProgressDialog dialog = new ProgressDialog(App.context);
                dialog.setMessage("\u8bf7\u7a0d\u5019...");
                dialog.setIndeterminate(true);
                // Touches outside cannot dismiss the dialog, so it stays up until a result
                // callback closes it.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // Sends the code stored on PageChangePassword along with the new password.
                UserApi.register(PageChangePassword.verifyCode, pw,
                        new PasswordChangeSuccessCallback(this, dialog),
                        new PasswordChangeFailCallback(this, dialog)
                );
            }
        }
    }
}
