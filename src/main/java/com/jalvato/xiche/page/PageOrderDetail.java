package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.api.Coupon;
import com.jalvato.xiche.lib.api.Order;
import com.jalvato.xiche.lib.api.Share;
import com.jalvato.xiche.lib.view.CustomDialog;
import com.jalvato.xiche.lib.view.TopBar;
import com.jalvato.xiche.view.ShareResultListener;
import com.jalvato.xiche.view.OrderDetail;
import com.jalvato.xiche.view.SharePopup;

import java.math.BigDecimal;

public class PageOrderDetail extends App implements ShareResultListener
{
	// Order to view
	public static Order order = null;
	
	// Evaluate or share button
	TextView actionButton;
	
	SharePopup shareDialog;
	
	public PageOrderDetail()
	{
		layoutId = R.layout.page_order_detail;
	}
	
	/* Callback of ShareResultListener,
	 * invoked by the SharePopup.
	 */
	@Override public void onShareResult(int ignored, int errCode)
	{
		// -2 means the user cancelled, 0 means the share worked and the server is told, and any
		// other value is shown as a failure.
		switch(errCode)
		{
		case -2:
			showToast("已取消");
			return;
			
		case 0:
			// Shown while the server is told; both share callbacks dismiss it.
			final ProgressDialog progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage("发送请求到服务器…");
			progressDialog.show();
			UserApi.shareOrder(order,
					new OrderShareSuccessCallback(this, progressDialog),
					new OrderShareFailureCallback(this, progressDialog));
			break;
			
		default:
			showToast("分享失败");
		}
	}
	
	@Override public boolean onFinish()
	{
		// The static order is cleared so that a later open without a newly set order fails the
		// null check in initViews.
		order = null;
		return super.onFinish();
	}
	
	@Override public void initView()
	{
		// order is static and must be set before this page opens. If it is null, the page shows an
		// error and closes without building any views.
		if( order == null )
		{
			showToast("获取订单信息出现错误");
			onFinish();
			return;
		}
		
		// Set up the dialog used to confirm order cancellation
		final CharSequence[] items = { "是", "否" };
		final ProgressDialog progressDialog = new ProgressDialog(App.context);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在取消订单...");
		CustomDialog dialog = new CustomDialog(App.context);
		dialog.setTitleText("是否确定取消订单").setItems(items,
				new OrderCancelDialogListener(this, progressDialog));
		
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setTitle("订单详情");
		topBar.setGoBackButtonAvailable(true);
		// Cancelling is offered only while the status is exactly "待接单" or "已接单".
		if( order.status.equals("待接单") || order.status.equals("已接单") )
			topBar.setTextButton("取消订单",
					new OrderDetailDialogClickListener(this, dialog));
		
		// Set up share dialog
		shareDialog = new SharePopup(this);
		shareDialog.setShareCallback(this);
		
		// Overview information
		OrderDetail orderDetail = (OrderDetail) findViewById(R.id.orderDetail);
		orderDetail.setContent(order);
		
		// Coupon text
		TextView couponText = (TextView) findViewById(R.id.txt_coupon);
		// A negative couponID means no coupon was used. Otherwise the coupon text is filled in
		// later by the fetch callbacks.
		if( order.payment.couponID < 0 )
		{
			couponText.setText("无");
		}
		else
		{
			Coupon.fetchDetail(order.payment.couponID,
					new OrderPriceCallback(this, couponText),
					new OrderRefundCallback(this, couponText));
		}
		
		// "Actually paid" text
		TextView actuallyPaidText = (TextView) findViewById(R.id.txt_actuallyPaid);
		// Only the displayed value is rounded, to two places half-up. For example, 12.345 shows as
		// 12.35.
		actuallyPaidText.setText(String.format("%s", order.payment.actuallyPaid.setScale(2, BigDecimal.ROUND_HALF_UP)));
		
		// The button "evaluate the order" or "share the order"
		actionButton = (TextView) findViewById(R.id.btn);
		
		// "待评价" shows the evaluate button. "已完成" and not yet shared leaves the button to the
		// snapshot callback. Every other status hides it.
		if( order.status.equals("待评价") )
		{
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText("评价");
			actionButton.setOnClickListener(new OrderEvaluateClickListener(this));
		}
		else if( order.status.equals("已完成") && !order.shared )
			Share.getLatestSnapshot(new OrderShareCallback(this));
		else
			actionButton.setVisibility(View.GONE);
	}
}
