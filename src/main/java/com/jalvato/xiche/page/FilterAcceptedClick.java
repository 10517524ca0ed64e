/*
 * Selects tab 2, whose filter string joins three status names, and re-renders; clicking while tab
 * 2 is already selected does nothing.
 */
package com.jalvato.xiche.page;

import android.view.View;

class FilterAcceptedClick implements View.OnClickListener {

	final PageWo_OrderList page;

	FilterAcceptedClick(PageWo_OrderList list) {
		this.page = list;
	}

	@Override
	public void onClick(View view) {
		if (page.selectedTab != 2) {
			page.selectedTab = 2;
			page.statusFilter = "待接单已接单洗车中";
			page.updateTabs();
			page.renderOrders();
		}
	}
}
