/*
 * Checks whether the unpaid order can be paid right after the user info reload started by
 * BalanceCheckClickListener, and dismisses that listener's progress dialog first. It has three
 * outcomes. If the chosen coupon is no longer held, the coupon is reverted. If the balance covers
 * the total, a confirmation dialog is shown. Otherwise pay is called with a PayRefreshCallback.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.view.CustomDialog;

import java.math.BigDecimal;

class BalanceCheckCallback implements Callback {

	final BalanceCheckClickListener parent;
	final ProgressDialog dialog;

	BalanceCheckCallback(BalanceCheckClickListener parent, ProgressDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onResult(Object result) {
		dialog.dismiss();
		if (parent.page.priceInfo.couponID >= 0 && !UserApi.hasCoupon(parent.page.priceInfo.couponID)) {
			parent.page.showToast("优惠券不可用");
			// Nulling the cached coupons forces them to be fetched again, and the total falls back
			// to the undiscounted price.
			parent.page.coupons = null;
			parent.page.priceInfo.couponID = -1;
			parent.page.totalPrice = parent.page.priceInfo.original;
			parent.page.couponText.setText("");
			parent.page.totalPriceText.setText(String.format("%s", parent.page.totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP)));
		}
		else if (parent.page.totalPrice.compareTo(UserApi.balance) <= 0) {
			// The "确定" (OK) button runs ConfirmPayListener, and "取消" (cancel) only closes the
			// dialog.
			CustomDialog alertDialog = new CustomDialog(App.context);
			alertDialog.setContentText(String.format("确认" + (parent.page.priceInfo.couponID >= 0 ? "使用优惠券并" : "") + "从账户余额中支付 %s", parent.page.totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP)) + " 元吗？")
				.setTitleText("支付确认")
				.setPositiveButton("确定", new ConfirmPayListener(this, alertDialog))
				.setNegativeButton("取消", new DismissDialogListener(this, alertDialog))
				.show();
		}
		else {
			parent.page.pay(new PayRefreshCallback(this), null);
		}
	}

}
