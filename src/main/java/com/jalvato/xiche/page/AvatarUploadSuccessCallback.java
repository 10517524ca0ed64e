/*
 * When the avatar upload succeeds, closes the progress dialog, shows a success toast and passes
 * UserApi.phone to the avatar view's setPortrait; the result is ignored.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.Callback;
import com.jalvato.xiche.account.UserApi;

class AvatarUploadSuccessCallback implements Callback {

	final PageWo_Profile page;
	final ProgressDialog dialog;

	AvatarUploadSuccessCallback(PageWo_Profile page, ProgressDialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public void onResult(Object result) {
		dialog.dismiss();
		page.showToast("头像上传成功");
		page.avatarView.setPortrait(UserApi.phone);
	}
}
