package com.jalvato.xiche.page;

import android.widget.TextView;

import com.jalvato.net.Callback;

import java.math.BigDecimal;

class OrderRefundCallback implements Callback {
    final PageOrderDetail page;
    final TextView view;

    OrderRefundCallback(PageOrderDetail page, TextView view) {
        this.page = page;
        this.view = view;
    }

    @Override
    public void onResult(Object result) {
        // The result is ignored. It shows the coupon's worth as the original price minus the price
        // paid, e.g. 30.00 − 24.50 = 5.50 元.
        view.setText(String.format("%s 元",
                PageOrderDetail.order.payment.original
                        .subtract(PageOrderDetail.order.payment.price)
                        .setScale(2, BigDecimal.ROUND_HALF_UP)));
    }
}
