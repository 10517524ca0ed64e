/*
 * Opens the CustomDialog it was built with when its view is clicked.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class DialogShowListener implements View.OnClickListener {

	final PageOrderDetail_NotPaid page;
	final CustomDialog dialog;

	DialogShowListener(PageOrderDetail_NotPaid page, CustomDialog dialog) {
		this.page = page;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.show();
	}

}
