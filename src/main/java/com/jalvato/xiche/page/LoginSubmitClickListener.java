/*
 * Checks an 11-character phone, then a non-empty password, focusing the failing field; otherwise
 * shows a progress dialog that outside touches don't cancel and calls UserApi.login, whose
 * callbacks get this listener and the dialog to close it.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.view.View;

import com.jalvato.net.App;
import com.jalvato.xiche.account.UserApi;

/**
 * 登录按钮点击事件处理
 *
 */
class LoginSubmitClickListener implements View.OnClickListener {
    final PageLogin page;

    LoginSubmitClickListener(PageLogin page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        String phone = page.phoneEdit.getText().toString();

        // Only length is checked, so any 11 characters pass.
        if (phone.length() != 11) {
            page.showToast("请输入有效的手机号码");
            page.phoneEdit.requestFocus();
            return;
        }

        String password = page.passwdEdit.getText().toString();
        if (password.equals("")) {
            page.showToast("请输入密码");
            page.passwdEdit.requestFocus();
            return;
        }

        final ProgressDialog dialog = new ProgressDialog(App.context);
        dialog.setMessage("登录中，请稍候...");
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        UserApi.login(phone, password, new LoginSuccessCallback(this, dialog),
                new LoginFailureCallback(this, dialog));
    }
}
