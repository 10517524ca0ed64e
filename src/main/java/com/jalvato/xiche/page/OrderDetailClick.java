/*
 * Opens the detail page for one order, handing it over through a static field. Unpaid orders
 * (status 待付款) go to PageOrderDetail_NotPaid and all others go to PageOrderDetail.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.api.Order;

class OrderDetailClick implements View.OnClickListener {

	final PageWo_OrderList page;
	final Order order;

	OrderDetailClick(PageWo_OrderList list, Order order) {
		this.page = list;
		this.order = order;
	}

	@Override
	public void onClick(View view) {
		if (order.status.equals("待付款")) {
			// The static field is assigned before openPage, so the order is already in place when
			// the page opens.
			PageOrderDetail_NotPaid.order = order;
			page.openPage(PageOrderDetail_NotPaid.class);
		} else {
			PageOrderDetail.order = order;
			page.openPage(PageOrderDetail.class);
		}
	}
}
