/*
 * Countdown for the verification code button: each tick shows the remaining seconds, and finishing
 * restores the label and clears the page's counting flag.
 */
package com.jalvato.xiche.page;

import android.os.CountDownTimer;

/**
 * 获取验证码功能里的计时器，每次计时更新剩余秒数显示，结束后恢复按钮文字并清除计时状态
 *
 */
class ForgetPasswordCountDownTimer extends CountDownTimer {

    final PageForgetPassword page;

    ForgetPasswordCountDownTimer(PageForgetPassword page, long t, long interval) {
        super(t, interval);
        this.page = page;
    }

    @Override
    public void onFinish() {
        page.getVerifyButton.setText("获取验证码");
        page.counting = false;
    }

    @Override
    public void onTick(long arg) {
        // Integer division truncates, e.g. 59500 ms shows 59.
        page.getVerifyButton.setText((arg / 1000) + " 秒后重试");
    }
}
