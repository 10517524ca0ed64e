/*
 * Closes the payment progress dialog, shows a success toast and leaves the page.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class PaySuccessCallback implements Callback {

	final PayDoneCallback parent;

	PaySuccessCallback(PayDoneCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
		parent.dialog.dismiss();
		parent.page.showToast("支付成功");
		parent.page.finish();
	}

}
