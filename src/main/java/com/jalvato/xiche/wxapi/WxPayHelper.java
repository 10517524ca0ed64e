/*
 * Sends a prepared PayReq through a WeChat API instance registered under the request's own appId.
 * It then reports null to the success callback, or -2 to the error callback, depending on whether
 * sendReq accepted the request.
 */
package com.jalvato.xiche.wxapi;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a payment to WeChat. Once WeChat has it, success goes on to the charge check; when it
 * cannot be sent (no WeChat app), the payment counts as not made, code -2.
 */
public class WxPayHelper {
	public static void pay(PayReq req, Callback successCallback, Callback errorCallback) {
		IWXAPI api = WXAPIFactory.createWXAPI(App.context, req.appId);
		api.registerApp(req.appId);
		// Either callback may be null, and a null callback is simply skipped for its outcome.
		if (api.sendReq(req)) {
			if (successCallback != null)
				successCallback.onResult(null);
		} else if (errorCallback != null) {
			errorCallback.onResult(-2);
		}
	}
}
