/*
 * Handles a failed car add by clearing the page's editMode lock and showing a toast.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class CarAddErrorCallback implements Callback {

	final CarSubmitClick owner;

	CarAddErrorCallback(CarSubmitClick owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object result) {
		owner.page.editMode = false;
		// Only the exact existing-car-number text gets its own toast; any other string gets the
		// generic message.
		switch ((String) result) {
			case "carNumber already exists":
				owner.page.showToast("车辆已存在");
				break;
			default:
				owner.page.showToast("车辆添加出现问题，请稍后再试");
				break;
		}
	}
}
