/*
 * Finishes a paid order: closes the dialog, marks the page paid, stores the returned Order and
 * opens PageOrderDetail.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.Order;

class RechargeSuccessCallback implements Callback {

	final PayDoneCallback parent;

	RechargeSuccessCallback(PayDoneCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
		parent.dialog.dismiss();
		parent.page.showToast("支付成功");
		parent.page.paid = true;
		PageOrderDetail.order = (Order) result;
		parent.page.openPage(PageOrderDetail.class);
	}

}
