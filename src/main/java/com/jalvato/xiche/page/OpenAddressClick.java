/*
 * Opens the address list page on click.
 */
package com.jalvato.xiche.page;

import android.view.View;

class OpenAddressClick implements View.OnClickListener {

	final PageWo_Profile page;

	OpenAddressClick(PageWo_Profile page) {
		this.page = page;
	}

	@Override
	public void onClick(View view) {
		page.openPage(PageWo_AddressList.class);
	}
}
