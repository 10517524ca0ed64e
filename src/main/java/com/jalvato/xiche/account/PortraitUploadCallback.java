/*
 * After a portrait upload succeeds, reloads user info and signals the caller only when that reload
 * succeeds; a failed reload goes to errorCallback.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

final class PortraitUploadCallback implements Callback {
	final Callback successCallback;
	final Callback errorCallback;
	PortraitUploadCallback(Callback callback, Callback errCallback) {
		this.successCallback = callback;
		this.errorCallback = errCallback;
	}

	@Override
	public void onResult(Object results) {
		UserApi.getUserInfo(new PortraitUploadSuccessCallback(this), errorCallback);
	}
}
