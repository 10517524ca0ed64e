/*
 * Confirming the popup clicks the done tab in code, which applies its filter, then dismisses the
 * orderFilter popup.
 */
package com.jalvato.xiche.page;

import android.view.View;

class FilterPopupConfirmClick implements View.OnClickListener {

	final PageWo_OrderList page;

	FilterPopupConfirmClick(PageWo_OrderList list) {
		this.page = list;
	}

	@Override
	public void onClick(View view) {
		page.doneTab.callOnClick();
		page.orderFilter.dismiss();
	}
}
