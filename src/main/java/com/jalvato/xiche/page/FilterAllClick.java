/*
 * Selects tab 0 with an empty status filter and re-renders the orders; clicking does nothing if
 * tab 0 is already selected.
 */
package com.jalvato.xiche.page;

import android.view.View;

class FilterAllClick implements View.OnClickListener {

	final PageWo_OrderList page;

	FilterAllClick(PageWo_OrderList list) {
		this.page = list;
	}

	@Override
	public void onClick(View view) {
		if (page.selectedTab != 0) {
			page.selectedTab = 0;
			page.statusFilter = "";
			page.updateTabs();
			page.renderOrders();
		}
	}
}
