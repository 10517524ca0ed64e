/*
 * Saves a chosen suggestion or nearby POI as the order address, sets PagePosition2's order and
 * return page by order type, and opens PagePosition2.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Order;

class PoiSelectListener implements View.OnClickListener {

	final PagePosition page;
	final PoiInfo info;

	PoiSelectListener(PagePosition page, PoiInfo info) {
		this.page = page;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// The stored address is the address followed by the name, with no separator.
		PagePosition.order.setAddress(info.address + info.name, info.location.latitude, info.location.longitude);
		PagePosition2.order = PagePosition.order;
		if (PagePosition.order.type.equals(Order.washTypeName)) {
			PagePosition2.returnTo = PageXiche.class;
		}
		else if (PagePosition.order.type.equals(Order.inspectTypeName)) {
			PagePosition2.returnTo = PageYanche.class;
		}
		page.openPage(PagePosition2.class, 0, R.anim.slide_in_right_delay, R.anim.scale_down);
	}

}
