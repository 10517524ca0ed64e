package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.Callback;

/**
 * Runs when submitting an evaluation reports failure. It closes the progress dialog and asks the
 * user to try again later.
 */
class EvaluateFailCallback implements Callback {

	final EvaluateSubmitListener parent;
	final ProgressDialog dialog;

	EvaluateFailCallback(EvaluateSubmitListener parent, ProgressDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onResult(Object result) {
		dialog.dismiss();
		parent.page.showToast("提交评价出现问题，请稍后再试");
	}

}
