/*
 * Turns a payment error string into a toast, closing the progress dialog first if it is showing.
 * Strings other than the two known ones get a generic message.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.Callback;

class PayErrorCallback implements Callback {

	final PageOrderDetail_NotPaid page;
	final ProgressDialog dialog;

	PayErrorCallback(PageOrderDetail_NotPaid page, ProgressDialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public void onResult(Object result) {
		// Only the exact strings "余额不足" (insufficient balance) and "优惠券不能使用" (coupon unusable) get
		// their own toast.
		switch ((String) result) {
		case "余额不足":
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			page.showToast("余额不足");
			break;
		case "优惠券不能使用":
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			page.showToast("优惠券不能使用");
			break;
		default:
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			page.showToast("支付出现未知错误，请稍后再试");
		}
	}

}
