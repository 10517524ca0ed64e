/*
 * Sends the nickname typed in the dialog to UserApi.changeName. The label is blanked and progress
 * shown until one of the two callbacks restores them; the callbacks reach the page and progress
 * bar through this object's fields.
 */
package com.jalvato.xiche.page;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.view.CustomDialog;

class NicknameSubmitClick implements View.OnClickListener {

	final PageWo_Profile page;
	final EditText input;
	final CustomDialog dialog;
	final ProgressBar progress;

	NicknameSubmitClick(PageWo_Profile page, EditText input, CustomDialog dialog, ProgressBar progress) {
		this.page = page;
		this.input = input;
		this.dialog = dialog;
		this.progress = progress;
	}

	@Override
	public void onClick(View view) {
		String text = input.getText().toString();

		// An empty input keeps the dialog open and sends nothing.
		if (!text.equals("")) {
			dialog.dismiss();
			page.nicknameView.setText("");
			progress.setVisibility(View.VISIBLE);
			UserApi.changeName(text, new NicknameSuccessCallback(this), new NicknameFailCallback(this));
		}
	}
}
