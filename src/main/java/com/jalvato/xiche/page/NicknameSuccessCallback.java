/*
 * Shows the nickname held in UserApi.nickname rather than the result argument, then hides the
 * progress bar.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.Callback;
import com.jalvato.xiche.account.UserApi;

class NicknameSuccessCallback implements Callback {

	final NicknameSubmitClick owner;

	NicknameSuccessCallback(NicknameSubmitClick owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object result) {
		owner.page.nicknameView.setText(UserApi.nickname);
		owner.progress.setVisibility(View.GONE);
	}
}
