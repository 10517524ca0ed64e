/*
 * Stores a fetched coupon list on the unpaid-order page and then, if one was given, runs a
 * follow-up callback, which has to read the list from page.coupons.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.Coupon;

import java.util.ArrayList;

class CouponListCallback implements Callback {

	final PageOrderDetail_NotPaid page;
	final Callback callback;

	CouponListCallback(PageOrderDetail_NotPaid page, Callback callback) {
		this.page = page;
		this.callback = callback;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onResult(Object result) {
		// result must be an ArrayList, and its element types are not checked here. The callback
		// always receives null.
		page.coupons = (ArrayList<Coupon>) result;
		// A null follow-up is allowed and simply ends the work after the store.
		if (callback != null) {
			callback.onResult(null);
		}
	}

}
