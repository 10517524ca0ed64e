/*
 * Row view for one coupon. It shows the price rounded to two decimals and a status line that reads
 * used, expired, or the validity period.
 */
package com.jalvato.xiche.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Coupon;

import java.math.BigDecimal;

public class CouponItemView extends LinearLayout {
    private TextView priceText;
    private TextView validityText;

    public CouponItemView(Context context) {
        this(context, null);
    }

    public CouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_coupon, this, true);
        priceText = (TextView)findViewById(R.id.txt_price);
        validityText = (TextView)findViewById(R.id.txt_validity);
    }

    public void setContent(Coupon coupon) {
        // Rounds half up to two places before formatting with %s, so 5 shows as 5.00 and 3.145 as
        // 3.15.
        priceText.setText(String.format("%s", coupon.price.setScale(2, BigDecimal.ROUND_HALF_UP)));
        // Used is checked before expired, so a coupon that is both shows the used text. Only
        // coupons that are neither show the validity range.
        if (coupon.used) {
            validityText.setText("已使用");
        }
        else if (coupon.isExpired()) {
            validityText.setText("已过期");
        }
        else {
            validityText.setText("有效期："+coupon.getValidityText());
        }
    }
}
