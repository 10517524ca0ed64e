/*
 * Stores the order fetched after an evaluation in PageOrderDetail.order, closes the progress
 * dialog and leaves the evaluation page.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.Order;

class EvaluateSuccessCallback implements Callback {

	final EvaluateUploadCallback parent;

	EvaluateSuccessCallback(EvaluateUploadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
		PageOrderDetail.order = (Order) result;
		parent.dialog.dismiss();
		parent.parent.page.showToast("评价已提交");
		parent.parent.page.finish();
	}

}
