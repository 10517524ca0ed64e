/*
 * Validates and submits an order evaluation. The star rating and text go to UserApi.addEvaluation,
 * which is given EvaluateUploadCallback and EvaluateFailCallback; both share one progress dialog.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.view.View;

import com.jalvato.net.App;
import com.jalvato.xiche.account.UserApi;

class EvaluateSubmitListener implements View.OnClickListener {

	final PageOrder_Evaluate page;

	EvaluateSubmitListener(PageOrder_Evaluate page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		// The cast drops any fraction, so 4.5 stars are sent as 4.
		int rating = (int) page.ratingBar.getRating();
		String content = page.contentEdit.getText().toString();
		if (rating == 0) {
			rating = 1;
		}
		// Only a 5-star rating may have empty text. For example, 3 stars with no text shows a
		// toast instead of submitting.
		if (rating == 5 || !content.isEmpty()) {
			ProgressDialog dialog = new ProgressDialog(App.context);
			dialog.setIndeterminate(true);
			dialog.setMessage("正在提交评价...");
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			UserApi.addEvaluation(PageOrder_Evaluate.order, content, rating,
				new EvaluateUploadCallback(this, dialog), new EvaluateFailCallback(this, dialog));
		}
		else {
			page.showToast("请输入您对本次服务的评价");
		}
	}

}
