package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

import in.srain.cube.views.ptr.PtrFrameLayout;

class OrderRefreshCallback implements Callback {

	final OrderRefreshHandler owner;
	final PtrFrameLayout frame;

	OrderRefreshCallback(OrderRefreshHandler owner, PtrFrameLayout frame) {
		this.owner = owner;
		this.frame = frame;
	}

	@Override
	public void onResult(Object result) {
		// Orders are rendered before frame.refreshComplete() is called, and refreshOrders() runs last.
		owner.page.renderOrders();
		frame.refreshComplete();
		owner.page.refreshOrders();
	}
}
