/*
 * Starts the balance check for an unpaid order when the pay button is clicked. It shows a progress
 * dialog that an outside touch cannot cancel, then reloads the user info; BalanceCheckCallback
 * later dismisses the dialog.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.view.View;

import com.jalvato.net.App;
import com.jalvato.xiche.account.UserApi;

class BalanceCheckClickListener implements View.OnClickListener {

	final PageOrderDetail_NotPaid page;

	BalanceCheckClickListener(PageOrderDetail_NotPaid page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		ProgressDialog dialog = new ProgressDialog(App.context);
		dialog.setIndeterminate(true);
		dialog.setMessage("正在检查账户余额");
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		BalanceCheckCallback callback = new BalanceCheckCallback(this, dialog);
		// The same callback is passed as both arguments, so the check runs whichever one UserApi
		// invokes.
		UserApi.getUserInfo(callback, callback);
	}

}
