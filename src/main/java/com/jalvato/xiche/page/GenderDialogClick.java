/*
 * Applies the gender picked in the dialog. It blanks the gender label and shows the progress bar,
 * then sends the request; the success or fail callback hides the progress again.
 */
package com.jalvato.xiche.page;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import com.jalvato.xiche.account.UserApi;

class GenderDialogClick implements DialogInterface.OnClickListener {

	final PageWo_Profile page;
	final ProgressBar progress;

	GenderDialogClick(PageWo_Profile page, ProgressBar progress) {
		this.page = page;
		this.progress = progress;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		page.genderView.setText("");
		progress.setVisibility(View.VISIBLE);
		// The dialog item index goes straight to changeSex as the sex value.
		UserApi.changeSex(which, new GenderSuccessCallback(this), new GenderFailCallback(this));
	}
}
