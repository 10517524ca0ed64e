/*
 * Runs on the thread AlipayStarter creates: it blocks in PayTask.pay, then posts the raw result
 * string to the starter's handler as message 1, so the result is processed on the handler's
 * thread.
 */
package com.jalvato.xiche.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.jalvato.net.App;
import com.jalvato.net.Logger;

class PayRunnable implements Runnable {
    final AlipayStarter owner;
    final String orderInfo;

    PayRunnable(AlipayStarter own, String info) {
        owner = own;
        orderInfo = info;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(App.context);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);
        Logger.d(result);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        owner.handler.sendMessage(msg);
    }
}
