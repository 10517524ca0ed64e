/*
 * Selects tab 1, filtering on the unpaid status 待付款, and re-renders; clicking does nothing if tab
 * 1 is already selected.
 */
package com.jalvato.xiche.page;

import android.view.View;

class FilterNotPaidClick implements View.OnClickListener {

	final PageWo_OrderList page;

	FilterNotPaidClick(PageWo_OrderList list) {
		this.page = list;
	}

	@Override
	public void onClick(View view) {
		if (page.selectedTab != 1) {
			page.selectedTab = 1;
			page.statusFilter = "待付款";
			page.updateTabs();
			page.renderOrders();
		}
	}
}
