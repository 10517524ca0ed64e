/*
 * After a load, decides whether to show the orderFilter popup centred over the top bar. It needs a
 * non-empty String result and at least one completed order that is not yet shared.
 */
package com.jalvato.xiche.page;

import android.view.Gravity;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.Order;

class OrderPopupCallback implements Callback {

	final PageWo_OrderList page;

	OrderPopupCallback(PageWo_OrderList list) {
		this.page = list;
	}

	@Override
	public void onResult(Object result) {
		if (result == null || ((String)result).isEmpty()) {
			return;
		}

		// show the popup if any completed order is not yet shared
		for (final Order order : page.orders) {
			// Orders that are not completed, or are already shared, are skipped; the first match
			// shows the popup once and ends the loop.
			if (!order.status.equals("已完成") || order.shared) {
				continue;
			}
			page.orderFilter.showAtLocation(page.topBar, Gravity.CENTER, 0, 0);
			break;
		}
	}
}
