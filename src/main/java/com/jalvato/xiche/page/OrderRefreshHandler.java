package com.jalvato.xiche.page;

import com.jalvato.net.RequestManager;

import in.srain.cube.views.ptr.d;
import in.srain.cube.views.ptr.e;

class OrderRefreshHandler extends d {

	final PageWo_OrderList page;

	OrderRefreshHandler(PageWo_OrderList list) {
		this.page = list;
	}

	@Override
	public void a(final e frame) {
		// Cached data under both keys is cleared before loading, but only when frame.e() returns
		// false.
		if (!frame.e()) {
			RequestManager.cleanCache("Order");
			RequestManager.cleanCache("User.GetOrderList");
		}
		page.loadOrders(new OrderRefreshCallback(OrderRefreshHandler.this, frame));
	}
}
