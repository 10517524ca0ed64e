/*
 * Runs after a payment step on the unpaid-order page ends: it ignores the result and refetches the
 * page's static order by id, giving both follow-up callbacks this object so they reach the page
 * and the progress dialog.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.Order;

class PayDoneCallback implements Callback {

	final PageOrderDetail_NotPaid page;
	final ProgressDialog dialog;

	PayDoneCallback(PageOrderDetail_NotPaid page, ProgressDialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public void onResult(Object result) {
		// Refetches the order. RechargeSuccessCallback opens the detail page with it, while
		// PaySuccessCallback only closes this page.
		Order.fetchDetail(PageOrderDetail_NotPaid.order.id, new RechargeSuccessCallback(this), new PaySuccessCallback(this));
	}

}
