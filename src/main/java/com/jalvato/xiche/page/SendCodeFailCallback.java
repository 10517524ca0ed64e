/*
 * Failure handler for sending a verification code on the forgot-password page. It clears the
 * page's counting flag, shows a toast chosen by the error code, and returns focus to the phone
 * field.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class SendCodeFailCallback implements Callback {
    final ForgetPasswordClickListener holder;


    SendCodeFailCallback(ForgetPasswordClickListener holder) {
        this.holder = holder;
    }



    @Override
    public void onResult(Object arg) {
        // Cleared first, so the page stops counting whatever the error is.
        holder.page.counting = false;


        // arg has to be a non-null String: a switch on null throws NullPointerException, and any
        // other type fails this cast.
        String errorCode = (String) arg;

        switch (errorCode) {
            case "NOT_REGISTERED":
                holder.page.showToast("该手机号未注册");
                break;

            default:
                holder.page.showToast("发送验证码失败");
        }


        holder.page.phoneInput.requestFocus();
    }

}
