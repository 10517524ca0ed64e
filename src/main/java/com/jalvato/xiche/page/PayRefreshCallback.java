/*
 * Runs after pay completes and starts payment on the unpaid order page.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class PayRefreshCallback implements Callback {

	final BalanceCheckCallback parent;

	PayRefreshCallback(BalanceCheckCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
		parent.parent.page.startPayment();
	}

}
