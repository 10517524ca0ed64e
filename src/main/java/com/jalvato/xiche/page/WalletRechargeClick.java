package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.view.View;

import com.jalvato.net.App;
import com.jalvato.xiche.account.RechargeController;

class WalletRechargeClick implements View.OnClickListener {

	final PageWo_Wallet page;

	WalletRechargeClick(PageWo_Wallet page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		ProgressDialog dialog = new ProgressDialog(App.context);
		// Tapping outside the dialog does not dismiss it.
		dialog.setCanceledOnTouchOutside(false);
		// The dialog is handed to WalletRechargeListener along with this listener, and the recharge
		// starts at once.
		new RechargeController(App.context, new WalletRechargeListener(this, dialog)).recharge();
	}
}
