/*
 * Receives the Alipay SDK's result string on the handler's thread and turns it into exactly one
 * callback. A success whose signature verifies goes to successCallback with null; everything else
 * goes to errorCallback with a code. The codes are -3 when the signature check fails, -1 for
 * status "8000", and -2 for any other status or for a result without success="true".
 */
package com.jalvato.xiche.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jalvato.net.Logger;

class PayHandler extends Handler {
    // Held strongly: once the pay thread ends, this handler's message is all that keeps the
    // starter and its callbacks alive.
    final AlipayStarter owner;

    public PayHandler(AlipayStarter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 1 is the what value that PayRunnable sets.
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);

                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                Logger.d(payResult.toString());

                String resultStatus = payResult.getStatus();
                String resultInfo = payResult.getResult();
                // 判断resultStatus 为“9000”且result 的success字段为"true"则代表支付成功
                if (TextUtils.equals(resultStatus, "9000") && resultInfo.contains("success=\"true\"")) {
                    String content = payResult.getResultBody();
                    String sign = payResult.getSignature();
                    // The signed content is everything before "&sign_type=", and it is checked
                    // against the signature parsed out of the same result using the embedded
                    // public key.
                    if (!SignatureVerifier.verify(content, sign,
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB")) {
                        if (owner.errorCallback != null) owner.errorCallback.onResult(-3);
                    } else {
                        if (owner.successCallback != null) owner.successCallback.onResult(null);
                    }
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(resultStatus, "8000")) {
                        if (owner.errorCallback != null) owner.errorCallback.onResult(-1);
                    } else {
                        if (owner.errorCallback != null) owner.errorCallback.onResult(-2);
                    }
                }
                break;
            }
            // Other message codes are ignored.
            default:
                break;
        }
    }
}
