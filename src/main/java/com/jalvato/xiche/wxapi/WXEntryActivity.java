/*
 * Receives WeChat's reply to a share. On creation the activity passes its launching intent to a
 * WeChat API instance, which reports back through onResp, and then the activity finishes at once.
 * The reply's error code goes to the SharePopup held in the static field.
 */
package com.jalvato.xiche.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.jalvato.xiche.view.SharePopup;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat answers a share here; the answer's code goes to the popup that sent it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	/**
	 * Static, so the popup must be stored here before the reply arrives. It is cleared after one
	 * reply, so later replies with no new popup are ignored.
	 */
	public static SharePopup sharePopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
		// Finishing right after the intent is handled means this activity never stays as a page of
		// its own.
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (sharePopup != null) {
			sharePopup.onResult(resp.errCode);
			sharePopup = null;
		}
	}
}
