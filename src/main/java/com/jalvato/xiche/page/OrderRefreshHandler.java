package com.jalvato.xiche.page;

import com.jalvato.net.RequestManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class OrderRefreshHandler extends PtrDefaultHandler {

	final PageWo_OrderList page;

	OrderRefreshHandler(PageWo_OrderList list) {
		this.page = list;
	}

	@Override
	public void onRefreshBegin(final PtrFrameLayout frame) {
		// Cached data under both keys is cleared before loading, but only when frame.isAutoRefresh() returns
		// false.
		if (!frame.isAutoRefresh()) {
			RequestManager.cleanCache("Order");
			RequestManager.cleanCache("User.GetOrderList");
		}
		page.loadOrders(new OrderRefreshCallback(this, frame));
	}
}
