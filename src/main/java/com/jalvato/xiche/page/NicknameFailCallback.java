/*
 * When a nickname change fails, shows an error toast and hides the progress bar, leaving the
 * nickname label blank.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.Callback;

class NicknameFailCallback implements Callback {

	final NicknameSubmitClick owner;

	NicknameFailCallback(NicknameSubmitClick owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object result) {
		owner.page.showToast("修改昵称失败，请稍后再试");
		owner.progress.setVisibility(View.GONE);
	}
}
