package com.jalvato.xiche.page;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Wraps a call to layout.autoRefresh() in a Runnable so it can run later.
 */
class OrderAutoRefreshTask implements Runnable {

	final PageWo_OrderList page;
	final PtrClassicFrameLayout layout;

	OrderAutoRefreshTask(PageWo_OrderList page, PtrClassicFrameLayout layout) {
		this.page = page;
		this.layout = layout;
	}

	@Override
	public void run() {
		layout.autoRefresh();
	}
}
