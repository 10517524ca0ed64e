/*
 * Checks the reset form in order, phone length, phone unchanged, code present, stopping at the
 * first failure with a toast, then passes the code to PageChangePassword through a static field
 * and opens it.
 */
package com.jalvato.xiche.page;

import android.view.View;

/**
 * 提交按钮点击事件处理
 *
 */
class ForgetPasswordSubmitListener implements View.OnClickListener {
    final PageForgetPassword page;

    ForgetPasswordSubmitListener(PageForgetPassword page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        String phone = page.phoneInput.getText().toString();
        if (phone.length() != 11) {
            page.showToast("请填写有效的手机号码");
            page.phoneInput.requestFocus();
            return;
        }

        // The typed phone must match the static one; after a change the toast asks for a new code.
        if (!phone.equals(PageForgetPassword.phone)) {
            page.showToast("修改手机号后，请重新获取验证码");
            return;
        }

        String verify = page.verifyInput.getText().toString();
        if (verify.equals("")) {
            page.showToast("请输入验证码");
            page.verifyInput.requestFocus();
            return;
        }

        PageChangePassword.verifyCode = verify;
        page.openPage(PageChangePassword.class);
    }
}
