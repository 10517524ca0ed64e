package com.jalvato.xiche.page;

import android.view.View;

/**
 * Opens the coupon dialog and then reloads its coupons.
 */
class PayDialogShowListener implements View.OnClickListener {

	final PageOrderDetail_NotPaid page;

	PayDialogShowListener(PageOrderDetail_NotPaid page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		page.couponDialog.show();
		page.refreshCoupons();
	}

}
