/*
 * Sorts orders by descending numeric id; compare casts its raw arguments to Order.
 */
package com.jalvato.xiche.page;

import com.jalvato.xiche.lib.api.Order;

import java.util.Comparator;

class OrderDescComparator implements Comparator {

	final OrderListCallback owner;

	OrderDescComparator(OrderListCallback owner) {
		this.owner = owner;
	}

	public int compareOrders(final Order first, final Order second) {
		// Example: ids 10 and 12 give 12 - 10 = 2, so order 12 sorts ahead of 10.
		return second.id - first.id;
	}

	public int compare(final Object first, final Object second) {
		return compareOrders((Order) first, (Order) second);
	}
}
