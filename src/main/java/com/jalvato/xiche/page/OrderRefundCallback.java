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
        // The result is ignored. It shows total minus discount, e.g. 30.00 − 5.5 = 24.50 元.
        view.setText(String.format("%s 元",
                PageOrderDetail.order.payment.totalFee
                        .subtract(PageOrderDetail.order.payment.discountFee)
                        .setScale(2, BigDecimal.ROUND_HALF_UP)));
    }
}
