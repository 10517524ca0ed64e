/* Stand-in for the Alipay SDK (billing): see stubs/sdk/README.md. */
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * No Alipay app or server is here, so a payment is never made: pay answers as a user who
 * cancelled.
 */
public class PayTask {
	public PayTask(Activity activity) { }

	public String pay(String orderInfo) {
		// Answers at once, unlike the real call, which blocks until payment ends.
		return "resultStatus={6001};memo={用户取消};result={}";
	}
}
