/*
 * Requests a verification code only when no countdown is running and the phone field holds exactly
 * 11 characters. It clears the code field, sets counting and starts the countdown before it sends
 * the request, so repeated clicks are ignored straight away.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.account.UserApi;

class SendCodeClickListener implements android.view.View.OnClickListener {
    final PageRegister page;

    SendCodeClickListener(PageRegister register) {
        page = register;
    }

    @Override
    public void onClick(View view) {
        // counting blocks resending while a request or countdown is active.
        if (!page.counting) {
            String phone = page.phoneEdit.getText().toString();
            if (phone.length() != 11) {
                page.showToast("\u8BF7\u8F93\u5165\u6709\u6548\u7684\u624B\u673A\u53F7");
            } else {
                page.verifyEdit.setText("");
                page.counting = true;
                page.startVerifyCountdown();
                UserApi.getVerifyCode(phone, new RegisterCodeSuccessCallback(this, phone), new RegisterCodeFailCallback(this));
            }
        }
    }
}
