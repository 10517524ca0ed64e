package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

import in.srain.cube.views.ptr.e;

class OrderRefreshCallback implements Callback {

	final OrderRefreshHandler owner;
	final e frame;

	OrderRefreshCallback(OrderRefreshHandler owner, e frame) {
		this.owner = owner;
		this.frame = frame;
	}

	@Override
	public void onResult(Object result) {
		// Orders are rendered before frame.c() is called, and refreshOrders() runs last.
		owner.page.renderOrders();
		frame.c();
		owner.page.refreshOrders();
	}
}
