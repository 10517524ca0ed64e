/*
 * Reloads coupons after a reload, but only while the coupon dialog is visible.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class ReloadCallback implements Callback {

	final PageOrderDetail_NotPaid page;

	ReloadCallback(PageOrderDetail_NotPaid page) {
		this.page = page;
	}

	@Override
	public void onResult(Object result) {
		if (page.couponDialog.isShowing()) {
			page.refreshCoupons();
		}
	}

}
