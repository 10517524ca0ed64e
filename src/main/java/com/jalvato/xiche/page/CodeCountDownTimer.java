/*
 * Drives the verification-code button of PageRegister. Each tick writes the remaining seconds into
 * the button text, and finishing resets the text and clears counting.
 */
package com.jalvato.xiche.page;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
    final PageRegister page;

    CodeCountDownTimer(PageRegister register, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        page = register;
    }

    @Override
    public void onFinish() {
        page.getVerifyButton.setText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
        page.counting = false;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows as 59.
        page.getVerifyButton.setText(millisUntilFinished / 1000L + " \u79D2\u540E\u91CD\u8BD5");
    }
}
