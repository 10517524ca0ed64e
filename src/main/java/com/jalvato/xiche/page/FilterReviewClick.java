/*
 * Selects tab 3, filtering on the awaiting-review status 待评价, and re-renders; clicking does
 * nothing if tab 3 is already selected.
 */
package com.jalvato.xiche.page;

import android.view.View;

class FilterReviewClick implements View.OnClickListener {

	final PageWo_OrderList page;

	FilterReviewClick(PageWo_OrderList list) {
		this.page = list;
	}

	@Override
	public void onClick(View view) {
		if (page.selectedTab != 3) {
			page.selectedTab = 3;
			page.statusFilter = "待评价";
			page.updateTabs();
			page.renderOrders();
		}
	}
}
