/*
 * Requests a verification code for the typed phone number when clicked. It refuses while a
 * countdown is running and passes the number to the success and failure callbacks.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.account.UserApi;

class ForgetPasswordClickListener implements View.OnClickListener {
    final PageForgetPassword page;

    ForgetPasswordClickListener(PageForgetPassword page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (page.counting) {
            return;
        }
        final String phoneNumber = page.phoneInput.getText().toString();
        // Only the length is checked, so any 11-character input passes.
        if (phoneNumber.length() != 11) {
            page.showToast("请输入有效的手机号");
            return;
        }
        // Clears any earlier code and sets counting before the request, so a second click made
        // during the call is ignored.
        page.verifyInput.setText("");
        page.counting = true;
        UserApi.getVerifyCode(phoneNumber,
                new SendCodeSuccessCallback(this, phoneNumber),
                new SendCodeFailCallback(this));
    }
}
