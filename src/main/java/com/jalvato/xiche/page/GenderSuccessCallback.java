/*
 * Refills the gender label from UserApi.sex, where 1 shows 男 and any other value shows 女, then
 * hides the progress bar.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.Callback;
import com.jalvato.xiche.account.UserApi;

class GenderSuccessCallback implements Callback {

	final GenderDialogClick owner;

	GenderSuccessCallback(GenderDialogClick owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object result) {
		owner.page.genderView.setText(UserApi.sex == 1 ? "男" : "女");
		owner.progress.setVisibility(View.GONE);
	}
}
