/*
 * Handles a click on the current-position row. It saves the POI address and coordinates into the
 * shared order, picks the return page from the order type and opens PagePosition2.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Order;

class PoiItemClickListener implements View.OnClickListener {

	final GeoCoderListener parent;
	final PoiInfo info;

	PoiItemClickListener(GeoCoderListener parent, PoiInfo info) {
		this.parent = parent;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		PagePosition.order.setAddress(info.address + info.name, info.location.latitude, info.location.longitude);
		PagePosition2.order = PagePosition.order;
		// If the type matches neither wash nor inspection, returnTo keeps whatever value it held
		// before.
		if (PagePosition.order.type.equals(Order.washTypeName)) {
			PagePosition2.returnTo = PageXiche.class;
		}
		else if (PagePosition.order.type.equals(Order.inspectTypeName)) {
			PagePosition2.returnTo = PageYanche.class;
		}
		parent.page.openPage(PagePosition2.class, 0, R.anim.slide_in_right_delay, R.anim.scale_down);
	}

}
