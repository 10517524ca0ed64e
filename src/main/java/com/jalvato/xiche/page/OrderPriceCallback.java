/*
 * Shows a Coupon result's price with the 元 suffix, rounded to two decimals half up.
 */
package com.jalvato.xiche.page;

import android.widget.TextView;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.Coupon;

import java.math.BigDecimal;

class OrderPriceCallback implements Callback {
    final PageOrderDetail page;
    final TextView priceView;

    OrderPriceCallback(PageOrderDetail page, TextView priceView) {
        this.page = page;
        this.priceView = priceView;
    }

    @Override
    public void onResult(Object result) {
        Coupon coupon = (Coupon) result;

        // E.g. 12.345 becomes "12.35 元" and 8 becomes "8.00 元".
        String price = String.format("%s 元",
                coupon.price.setScale(2, BigDecimal.ROUND_HALF_UP));
        priceView.setText(price);
    }
}
