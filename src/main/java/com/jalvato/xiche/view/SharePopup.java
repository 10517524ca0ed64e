/*
 * Bottom sheet that shares the app's share-page link to the WeChat timeline, a WeChat chat or
 * Weibo. The constructor inflates the layout, wires one listener class per button and creates both
 * SDK clients. showAtBottom animates the activity window alpha from 1.0 to 0.4, and every dismiss
 * animates it back. Before a WeChat send, the popup stores itself in WXEntryActivity.sharePopup.
 * onResult forwards an Integer result to the ShareResultListener, if one is set.
 */
package com.jalvato.xiche.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import com.jalvato.net.AppConfig;
import com.jalvato.net.Callback;
import com.jalvato.xiche.R;
import com.jalvato.xiche.token.TokenStorage;
import com.jalvato.xiche.wxapi.ThumbCompressor;
import com.jalvato.xiche.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class SharePopup extends PopupWindow implements Callback {

	Activity activity;
	private View timelineButton;
	private View weixinButton;
	private View cancelButton;
	private View weiboButton;
	private IWXAPI wxApi;
	private com.sina.weibo.sdk.a.a.d weiboApi;
	private ShareResultListener shareCallback;
	
	/**
	 * Built once, at class load, from AppConfig.baseUrl, and used by all three share targets.
	 */
	private static final String SHARE_URL = AppConfig.baseUrl + "share.html";

	public SharePopup(Activity activity) {
		super(activity);

		this.activity = activity;
		LayoutInflater inflater = activity.getLayoutInflater();
		View popUpView = inflater.inflate(R.layout.view_share_popup, null);
		setContentView(popUpView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setTouchable(true);
		// Because the sheet is focusable and outside-touchable, a tap outside it dismisses the
		// sheet through the overridden dismiss.
		setOutsideTouchable(true);
		setTouchInterceptor(new ShareTouchInterceptor(this));
		setAnimationStyle(R.style.anim_bottombar);
		cancelButton = popUpView.findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new ShareCancelListener(this));
		timelineButton = popUpView.findViewById(R.id.btn_timeline);
		timelineButton.setOnClickListener(new ShareTimelineListener(this));
		weixinButton = popUpView.findViewById(R.id.btn_weixin);
		weixinButton.setOnClickListener(new ShareWeixinListener(this));
		weiboButton = popUpView.findViewById(R.id.btn_weibo);
		weiboButton.setOnClickListener(new ShareWeiboListener(this));
		
		// 微信分享
		wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
		// Registration happens once per popup, before any share method can call sendReq.
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		
		// 微博分享
		weiboApi = com.sina.weibo.sdk.a.a.l.a(activity, "YOUR_WEIBO_APP_KEY");
		weiboApi.a();
	}
	
	/**
	 * Runs over 150 ms; each frame is handled by a WindowAlphaUpdateListener given the activity
	 * window.
	 */
	private void animateWindowAlpha(float old, float _new){
		Window window = activity.getWindow();
		ValueAnimator a = ValueAnimator.ofFloat(old, _new);
		a.setDuration(150);
		a.addUpdateListener(new WindowAlphaUpdateListener(this, window));
		a.start();
	}
	
	// 发送链接到朋友圈
	final void shareToTimeline(){
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = SHARE_URL;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "清风养护";
		msg.description = "嘉兴上门洗车只要 8.8 元";
		Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon);
		msg.thumbData = ThumbCompressor.compress(thumb, true);
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Appending the current millis gives each request a distinct transaction id.
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		// This scene is the only difference from shareToWeixin, which uses WXSceneSession.
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		
		// The static reference is set before sendReq and outlives the dismiss on the next line.
		WXEntryActivity.sharePopup = this;
		wxApi.sendReq(req);
		dismiss();
	}
	
	// 发送链接到微信
	final void shareToWeixin(){
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = SHARE_URL;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "清风养护";
		msg.description = "嘉兴上门洗车只要 8.8 元";
		Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon);
		msg.thumbData = ThumbCompressor.compress(thumb, true);
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		req.scene = SendMessageToWX.Req.WXSceneSession;
		
		WXEntryActivity.sharePopup = this;
		wxApi.sendReq(req);
		dismiss();
	}
	
	// 分享到微博
	final void shareToWeibo(){
		com.sina.weibo.sdk.a.q weiboMessage = new com.sina.weibo.sdk.a.q();
		// 链接（网页）
		com.sina.weibo.sdk.a.n mediaObject = new com.sina.weibo.sdk.a.n();
		mediaObject.c = com.sina.weibo.sdk.e.o.a();
		mediaObject.d = "清风养护";
		mediaObject.e = "嘉兴上门洗车只要 8.8 元";
		// 设置 Bitmap 类型的图片到网页对象里
		mediaObject.a(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon));
		mediaObject.a = SHARE_URL;
		mediaObject.g = "Webpage 默认文案";
		weiboMessage.c = mediaObject;
		
		com.sina.weibo.sdk.a.a.f request = new com.sina.weibo.sdk.a.a.f();
		// The request id is the current time in milliseconds.
		request.a = String.valueOf(System.currentTimeMillis());
		request.c = weiboMessage;
		
		AuthInfo authInfo = new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://www.sina.com", 
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," + "invitation_write");
		
		Oauth2AccessToken token = TokenStorage.loadToken(activity.getApplicationContext());
		// With no stored token, authToken stays an empty string and is passed on as is.
		String authToken = "";
		if(token != null){
			authToken = token.getAccessToken();
		}
		
		// Completion goes to a ShareWeiboAuthListener bound to this popup. Unlike the WeChat
		// paths, this method does not dismiss the sheet.
		weiboApi.a(activity, request, authInfo, authToken, new ShareWeiboAuthListener(this));
	}
	
	public void showAtBottom(){
		// Dims the window first, then anchors the sheet to the decor view at the bottom with no
		// offset.
		animateWindowAlpha(1.0f, 0.4f);
		super.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}

	public void setShareCallback(ShareResultListener callback) {
		shareCallback = callback;
	}

	@Override
	public void onResult(Object obj) {
		if(shareCallback != null){
			// obj must be an Integer or the cast throws ClassCastException. The first argument is
			// always 0.
			shareCallback.onShareResult(0, (Integer) obj);
		}
	}

	@Override
	public void dismiss() {
		// Every dismissal, including outside taps and the WeChat shares, restores the alpha from
		// 0.4 to 1.0.
		animateWindowAlpha(0.4f, 1.0f);
		super.dismiss();
	}
	
}
