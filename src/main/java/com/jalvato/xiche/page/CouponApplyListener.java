package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.api.Coupon;

import java.math.BigDecimal;

/**
 * Applies one coupon to the unpaid order and closes the coupon picker. It records the coupon ID,
 * shows the coupon amount and recomputes the total.
 */
class CouponApplyListener implements View.OnClickListener {

	final PageOrderDetail_NotPaid page;
	final Coupon item;

	CouponApplyListener(PageOrderDetail_NotPaid page, Coupon coupon) {
		this.page = page;
		item = coupon;
	}

	@Override
	public void onClick(View view) {
		page.priceInfo.couponID = item.id;
		page.couponText.setText(String.format("￥ %s", item.price.setScale(2, BigDecimal.ROUND_HALF_UP)));
		// Example: an original price of 30 with a coupon of 5 gives 25.00, while a coupon of 50
		// gives -20, which is clamped to 0.00.
		page.totalPrice = page.priceInfo.original.subtract(item.price);
		if (page.totalPrice.compareTo(BigDecimal.ZERO) < 0) {
			page.totalPrice = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP);
		}
		page.totalPriceText.setText(String.format("%s", page.totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP)));
		page.couponDialog.dismiss();
	}

}
