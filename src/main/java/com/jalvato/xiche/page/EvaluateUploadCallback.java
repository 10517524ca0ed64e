/*
 * Runs once an evaluation upload succeeds. It does not close the dialog itself; it refetches the
 * order and leaves that to EvaluateSuccessCallback or EvaluateDoneCallback.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.Order;

class EvaluateUploadCallback implements Callback {

	final EvaluateSubmitListener parent;
	final ProgressDialog dialog;

	EvaluateUploadCallback(EvaluateSubmitListener parent, ProgressDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onResult(Object result) {
		Order.fetchDetail(PageOrder_Evaluate.order.id, new EvaluateSuccessCallback(this), new EvaluateDoneCallback(this));
	}

}
