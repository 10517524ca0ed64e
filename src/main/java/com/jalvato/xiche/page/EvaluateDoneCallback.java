/*
 * EvaluateUploadCallback passes this as the third argument of Order.fetchDetail. It marks the
 * evaluated order finished, closes the progress dialog and leaves the page.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class EvaluateDoneCallback implements Callback {

	final EvaluateUploadCallback parent;

	EvaluateDoneCallback(EvaluateUploadCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onResult(Object result) {
		PageOrder_Evaluate.order.status = "已完成";
		parent.dialog.dismiss();
		parent.parent.page.showToast("评价已提交");
		parent.parent.page.finish();
	}

}
