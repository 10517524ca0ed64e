/*
 * Runs a top-up payment as a step machine: recharge() asks for an amount if none is set, then for
 * a pay method, and only then requests charge info from the server. The server's reply becomes an
 * Alipay or WeChat Pay request. The RechargeListener hears onStart, onReady and onError along the
 * way, and checkRecharge() polls afterwards using countdowns spaced by Fibonacci numbers.
 */
package com.jalvato.xiche.account;

import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.net.Logger;
import com.jalvato.net.RequestManager;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.view.CustomDialog;
import com.jalvato.xiche.pay.AlipayStarter;
import com.jalvato.xiche.wxapi.WxPayHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeController {
    /**
     * Index order matters: positions 0 and 1 line up with payType 0 (alipay) and 1 (weixinpay) in
     * requestChargeInfo.
     */
    private static final CharSequence[] PAY_METHOD_NAMES = {"支付宝", "微信支付"};
    public int orderId;
    /**
     * A value of -1 means no pay method has been chosen yet; recharge() shows the picker while
     * payType is negative.
     */
    public int payType;
    App activity;
    RechargeListener callback;
    BigDecimal amount;

    public RechargeController(App activity, RechargeListener callback) {
        this(activity, BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP), callback);
    }

    public RechargeController(App activity, BigDecimal amount, RechargeListener callback) {
        this.activity = activity;
        this.amount = amount;
        this.payType = -1;
        this.callback = callback;
    }

    /**
     * Computes plain Fibonacci by iteration: 0 gives 0, 1 and 2 give 1, and for n=4 the loop runs
     * three times producing 1, 2, 3, so the result is 3.
     */
    private static int fibonacci(int n) {
        int a = 0;
        switch (n) {
            case 0:
                break;
            case 1:
                a = 1;
                break;
            case 2:
                a = 1;
                break;
            default:
                int prev = 0, curr = 1;
                for (int i = 1; i < n; i++) {
                    a = prev + curr;
                    prev = curr;
                    curr = a;
                }
        }
        return a;
    }

    /**
     * Reports false once attempt equals maxAttempts; otherwise starts a RetryCountDownTimer with
     * fibonacci(attempt)*1000 and a 1000L interval, so attempts 0 to 6 get 0, 1000, 1000, 2000,
     * 3000, 5000 and 8000. Only exact equality stops the chain, so attempt should start at or
     * below maxAttempts.
     */
    final void runCountdown(int attempt, int maxAttempts, final Callback callback) {
        if (attempt == maxAttempts) {
            if (callback != null) callback.onResult(false);
        } else new RetryCountDownTimer(this, fibonacci(attempt) * 1000, 1000L, callback, attempt, maxAttempts).start();
    }

    private void requestChargeInfo(final Callback callback) {
        if (this.callback != null) {
            this.callback.onStart();
        }
        // Builds a string such as "User.GenerateChargeInfo?amount=50.00&type=alipay"; amount
        // prints with its BigDecimal scale, and a payType other than 0 or 1 leaves type empty.
        StringBuilder url = new StringBuilder();
        url.append("User.GenerateChargeInfo?");
        url.append("amount=").append(amount);
        url.append("&type=");
        switch (payType) {
            case 0:
                url.append("alipay");
                break;
            case 1:
                url.append("weixinpay");
                break;
        }
        RequestManager.fetchAsync(url.toString(), 0, new JsonDataCallback(this, callback), new ErrorCallback(this));
    }

    /**
     * On the Alipay path, orderId is set before onReady so the listener can read it, then the
     * server's "request" string goes to AlipayStarter. A missing field reports onError(-1) and
     * starts no payment.
     */
    void handleChargeResponse(JSONObject jsonObject) {
        try {
            orderId = jsonObject.getInt("ID");
            String payInfo = jsonObject.getString("request");
            if (callback !=null) callback.onReady(this);
            AlipayStarter.pay(payInfo, new AlipaySuccessCallback(this), new AlipayErrorCallback(this));
        } catch (JSONException e) {
            Logger.error(e.toString());
            if (callback !=null) {
                callback.onError(-1);
            }
        }
    }

    /**
     * On the WeChat path, the seven signed fields are copied into a PayReq; any missing key aborts
     * with onError(-1) before WxPayHelper is called, though orderId may already be set by then.
     */
    final void handleWxPayResponse(JSONObject jsonObject) {
        try {
            PayReq payReq = new PayReq();
            orderId = jsonObject.getInt("ID");
            payReq.appId = jsonObject.getString("appid");
            payReq.partnerId = jsonObject.getString("partnerid");
            payReq.prepayId = jsonObject.getString("prepayid");
            payReq.packageValue = jsonObject.getString("package");
            payReq.nonceStr = jsonObject.getString("noncestr");
            payReq.timeStamp = jsonObject.getString("timestamp");
            payReq.sign = jsonObject.getString("sign");
            if (callback != null) {
                callback.onReady(this);
            }
            WxPayHelper.pay(payReq, new WxPaySuccessCallback(this), new WxPayErrorCallback(this));
        } catch (JSONException e) {
            Logger.error(e.toString());
            if (callback != null) {
                callback.onError(-1);
            }
        }
    }

    private void showAmountDialog() {
        EditText input = (EditText) LayoutInflater.from(activity).inflate(R.layout.view_edittext, null);
        input.setHint("请输入要充值的金额");
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        input.addTextChangedListener(new DecimalLimitWatcher(this));
        CustomDialog dialog = new CustomDialog(App.context);
        // Converts 15dp to pixels; on a screen with density 2 that gives 30px side margins and
        // 60px top and bottom.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(space, space * 2, space, space * 2);
        dialog.setTitleText("金额")
                .addItemView(input, params)
                .setNegativeButton("取消", new CancelClickListener(this, dialog))
                .setPositiveButton("确定", new AmountSubmitListener(this, input, dialog))
                .show();
    }

    private void showPayTypeDialog() {
        CustomDialog dialog = new CustomDialog(activity);
        dialog.setTitleText("支付方式")
                .setItems(PAY_METHOD_NAMES, new ChoiceClickListener(this))
                .show();
    }

    /**
     * Each call advances one step: for example, amount 30.00 with payType -1 shows the method
     * picker, and an amount of 0 always shows the amount dialog first, whatever payType is.
     */
    public void recharge() {
        if (amount.compareTo(BigDecimal.ZERO) <= 0) {
            showAmountDialog();
        } else if (payType < 0) {
            showPayTypeDialog();
        } else {
            requestChargeInfo(new ResponseDispatchCallback(this));
        }
    }

    public void startCountdown(int maxAttempts, final Callback callback) {
        runCountdown(0, maxAttempts, callback);
    }

    /**
     * Makes up to seven checks; if every countdown runs in full, the waits add up to 20 seconds
     * before ChargeCheckCallback receives false.
     */
    public void checkRecharge() {
        if (callback != null) callback.onRetry();
        startCountdown(7, new ChargeCheckCallback(this));
    }
}
