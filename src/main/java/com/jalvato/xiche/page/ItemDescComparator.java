/*
 * Orders Address items so the highest useCount comes first; compare casts its raw arguments to
 * Address.
 */
package com.jalvato.xiche.page;

import com.jalvato.xiche.lib.api.Address;

import java.util.Comparator;

class ItemDescComparator implements Comparator {

	final SortedListCallback owner;

	ItemDescComparator(SortedListCallback owner) {
		this.owner = owner;
	}

	public int compareItems(final Address first, final Address second) {
		// Example: useCount 3 against 7 gives 7 - 3 = 4, a positive result, so the 7 sorts ahead.
		return second.useCount - first.useCount;
	}

	public int compare(final Object first, final Object second) {
		return compareItems((Address) first, (Address) second);
	}
}
