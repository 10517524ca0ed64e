/*
 * Drives the recharge flow's UI from RechargeController events. One ProgressDialog is reused for
 * each stage: setup, sending the request and checking the result. On success or error it closes
 * the dialog and notifies the optional success or fail callback.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.xiche.account.RechargeController;
import com.jalvato.xiche.account.RechargeListener;
import com.jalvato.xiche.lib.view.CustomDialog;

class RechargeProgressListener implements RechargeListener {

	final PageOrderDetail_NotPaid page;
	final ProgressDialog dialog;
	final Callback successCallback;
	final Callback failCallback;

	RechargeProgressListener(PageOrderDetail_NotPaid page, ProgressDialog dialog, Callback successCallback, Callback failCallback) {
		this.page = page;
		this.dialog = dialog;
		this.successCallback = successCallback;
		this.failCallback = failCallback;
	}

	@Override
	public void onStart() {
		dialog.setMessage("正在生成充值订单...");
		dialog.show();
	}

	@Override
	public void onError(int paidResult) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		if (failCallback != null) {
			failCallback.onResult(null);
		}
		switch (paidResult) {
		case -1:
			page.showToast("生成充值订单出现问题，请稍后再试");
			break;
		case -2:
			// -2 means the result could not be confirmed, so a dialog that stays until dismissed
			// is used instead of a toast.
			CustomDialog alertDialog = new CustomDialog(App.context);
			alertDialog.setTitleText("提示")
					.setContentText("暂时无法获取到充值结果。可能支付已成功但服务器未入账，请稍后检查账户余额或联系客服。")
					.setPositiveButton("确定", new DismissClickListener(this, alertDialog))
					.show();
			break;
		case -3:
			page.showToast("充值失败");
			break;
		case -4:
			page.showToast("充值已取消");
			break;
		}
	}

	@Override
	public void onReady(RechargeController controller) {
		// The dialog is closed before its message changes and it is shown again, so each stage
		// starts from a fresh show.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		// pay type 0 is Alipay, anything else WeChat
		String payName = controller.payType == 0 ? "支付宝" : "微信";
		dialog.setMessage("发送请求到" + payName);
		dialog.show();
	}

	@Override
	public void onRetry() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog.setMessage("正在检查充值结果...");
		dialog.show();
	}

	@Override
	public void onSuccess() {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		if (successCallback != null) {
			successCallback.onResult(null);
		}
	}

}
