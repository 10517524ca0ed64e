/*
 * Sorts Address items by descending useCount for use in a sort call; compare casts both raw
 * arguments to Address before comparing.
 */
package com.jalvato.xiche.page;

import com.jalvato.xiche.lib.api.Address;

import java.util.Comparator;

class AltItemDescComparator implements Comparator {

	final AddressSortCallback owner;

	AltItemDescComparator(AddressSortCallback owner) {
		this.owner = owner;
	}

	public int compareItems(final Address first, final Address second) {
		// Subtracting first from second gives descending order: useCount 5 against 2 returns 2 - 5
		// = -3, so the 5 comes first.
		return second.useCount - first.useCount;
	}

	public int compare(final Object first, final Object second) {
		return compareItems((Address) first, (Address) second);
	}
}
