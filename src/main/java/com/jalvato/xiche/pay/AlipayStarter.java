/*
 * Starts an Alipay payment off the calling thread: pay() builds a fresh starter holding the two
 * callbacks, and startPay() runs PayRunnable on a new thread whose result comes back through this
 * starter's PayHandler.
 */
package com.jalvato.xiche.pay;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

public class AlipayStarter {
    /**
     * Because the handler is created in the field initializer, it binds to the Looper of the
     * thread that calls pay().
     */
    PayHandler handler = new PayHandler(this);
    Callback successCallback;
    Callback errorCallback;

    private AlipayStarter(Callback onSuccess, Callback onError) {
        successCallback = onSuccess;
        errorCallback = onError;
    }

    private void startPay(String payInfo) {
        Logger.d(payInfo);
        PayRunnable payRunnable = new PayRunnable(this, payInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static void pay(String payInfo, Callback success, Callback error) {
        new AlipayStarter(success, error).startPay(payInfo);
    }
}
