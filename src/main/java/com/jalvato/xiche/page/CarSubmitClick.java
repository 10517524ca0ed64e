/*
 * Submits the typed plate to UserApi.addCar, using page.editMode as a lock that both add callbacks
 * clear.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.account.UserApi;

class CarSubmitClick implements View.OnClickListener {

	final PageWo_CarList page;

	CarSubmitClick(PageWo_CarList list) {
		this.page = list;
	}

	@Override
	public void onClick(View view) {
		// While a request is pending, taps are ignored; an empty input only shows a prompt.
		if (page.editMode) {
			return;
		}
		String text = page.plateInput.getText().toString();

		if (text.equals("")) {
			page.showToast("请输入车牌号");
		} else {
			page.editMode = true;
			UserApi.addCar(text, new CarAddedCallback(this, text), new CarAddErrorCallback(this));
		}
	}
}
