package com.jalvato.xiche.page;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Wraps a call to layout.autoRefresh() in a Runnable so it can run later.
 */
class AutoRefreshTask implements Runnable {

	final PageWo_AddressList page;
	final PtrClassicFrameLayout layout;

	AutoRefreshTask(PageWo_AddressList list, PtrClassicFrameLayout layout) {
		this.page = list;
		this.layout = layout;
	}

	@Override
	public void run() {
		this.layout.autoRefresh();
	}
}
