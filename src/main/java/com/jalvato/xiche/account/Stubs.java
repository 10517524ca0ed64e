/*
 * ensureInit has an empty body, so calling it does nothing.
 */
package com.jalvato.xiche.account;

public class Stubs {
	public static void ensureInit() {
	}
}
