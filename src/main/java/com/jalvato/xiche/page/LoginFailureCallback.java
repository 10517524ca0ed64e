/*
 * Closes the login progress dialog and maps the failure code to a toast: unknown phone, wrong
 * password, or a general failure for FAIL and every other code.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.Callback;

class LoginFailureCallback implements Callback {
    final LoginSubmitClickListener parent;
    final ProgressDialog dialog;

    LoginFailureCallback(LoginSubmitClickListener parent, ProgressDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object result) {
        dialog.dismiss();

        // A null result would throw NullPointerException here.
        switch ((String) result) {
            case "PHONE_ERROR":
                parent.page.showToast("手机号码不存在");
                break;
            case "PASSWORD_ERROR":
                parent.page.showToast("密码错误");
                break;
            case "FAIL":
            default:
                parent.page.showToast("登录失败");
                break;
        }
    }
}
