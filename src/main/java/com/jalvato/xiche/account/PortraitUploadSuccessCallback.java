/*
 * Last step of a portrait change: once user info has reloaded, it calls the wrapper's success
 * callback with null, or does nothing if none was given.
 */
package com.jalvato.xiche.account;

import com.jalvato.net.Callback;

class PortraitUploadSuccessCallback implements Callback {

	final PortraitUploadCallback wrapper;
	PortraitUploadSuccessCallback(PortraitUploadCallback portraitUploadCallback) {
		this.wrapper = portraitUploadCallback;
	}

	@Override
	public void onResult(Object results) {
		if(this.wrapper.successCallback != null)
			this.wrapper.successCallback.onResult(null);
	}}
