/*
 * Success handler for sending a verification code. It shows a toast, stores the phone number
 * captured when the request was made in the static PageForgetPassword.phone, and starts the page's
 * countdown.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class SendCodeSuccessCallback implements Callback {
    final ForgetPasswordClickListener holder;
    final String phone;


    SendCodeSuccessCallback(ForgetPasswordClickListener holder, String phone) {
        this.holder = holder;
        this.phone = phone;
    }



    @Override
    public void onResult(Object arg) {
        holder.page.showToast("发送验证码成功");


        // Uses the number captured at construction, not the current input, so later edits to the
        // field do not change what is stored.
        PageForgetPassword.phone = phone;


        holder.page.startCountdown();
    }

}
