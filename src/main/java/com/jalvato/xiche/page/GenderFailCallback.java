/*
 * When a gender change fails, shows an error toast and hides the progress bar, leaving the gender
 * label blank.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.Callback;

class GenderFailCallback implements Callback {

	final GenderDialogClick owner;

	GenderFailCallback(GenderDialogClick owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object result) {
		owner.page.showToast("修改性别失败，请稍后再试");
		owner.progress.setVisibility(View.GONE);
	}
}
