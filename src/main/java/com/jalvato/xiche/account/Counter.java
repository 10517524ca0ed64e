/*
 * Keeps a running int total; add also accepts negative values and, like any int sum, wraps on
 * overflow.
 */
package com.jalvato.xiche.account;

public class Counter {
	private int count = 0;

	public void increment() {
		add(1);
	}

	public void add(int value) {
		count += value;
	}

	public int getCount() {
		return count;
	}
}
