/*
 * Selects tab 4, filtering on the completed status 已完成, and re-renders; clicking does nothing if
 * tab 4 is already selected.
 */
package com.jalvato.xiche.page;

import android.view.View;

class FilterDoneClick implements View.OnClickListener {

	final PageWo_OrderList page;

	FilterDoneClick(PageWo_OrderList list) {
		this.page = list;
	}

	@Override
	public void onClick(View view) {
		if (page.selectedTab != 4) {
			page.selectedTab = 4;
			page.statusFilter = "已完成";
			page.updateTabs();
			page.renderOrders();
		}
	}
}
