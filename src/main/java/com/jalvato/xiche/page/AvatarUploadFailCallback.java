/*
 * When the avatar upload fails, closes the progress dialog and shows a failure toast; the result
 * is ignored.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.Callback;

class AvatarUploadFailCallback implements Callback {

	final PageWo_Profile page;
	final ProgressDialog dialog;

	AvatarUploadFailCallback(PageWo_Profile page, ProgressDialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public void onResult(Object result) {
		dialog.dismiss();
		page.showToast("头像上传失败");
	}
}
