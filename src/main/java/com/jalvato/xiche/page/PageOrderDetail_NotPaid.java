package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.RechargeController;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.api.Coupon;
import com.jalvato.xiche.lib.api.Order;
import com.jalvato.xiche.lib.api.Payment;
import com.jalvato.xiche.lib.view.CustomDialog;
import com.jalvato.xiche.lib.view.TopBar;
import com.jalvato.xiche.view.CouponItemView;
import com.jalvato.xiche.view.OrderDetail;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Payment page for an unpaid order. The static order must be set before opening and is cleared in
 * onFinish.
 */
public class PageOrderDetail_NotPaid extends App
{
    // Order to display
	public static Order order = null;
	// Fee information to display
	Payment priceInfo = null;
	
	// Coupon information list
	ArrayList coupons = null;
	// Container used to display coupons
	private LinearLayout couponContainer;
	// Dialog to show available coupons
	CustomDialog couponDialog = null;
	// Display coupon used and original price
	TextView couponText, originalPriceText;
	boolean paid = false;
	// Display total price
	TextView totalPriceText;
	// Total price
	BigDecimal totalPrice = BigDecimal.ZERO.setScale(2,BigDecimal.ROUND_HALF_UP);
	
	// Used to insert and divide coupons
	private LinearLayout.LayoutParams itemParams = null;
	/**
	 * Pixels per dip. A density of 2.75 gives 20 * density as 55 px.
	 */
	private float density;

	/**A method used to load coupon list
	 */
	private void loadCoupons(Callback callback)
	{
		// The cached result for "User.GetCouponList" is cleared first so the list is requested
		// again rather than reused.
		RequestManager.cleanCache("User.GetCouponList");
		UserApi.getCouponList(new CouponListCallback(this, callback));
	}
	
	/**A method used to pay. It recharges the account
	 * by the difference between the total price and
	 * the user's balance.
	 */
	void pay(Callback successCallback,Callback failCallback)
	{
		// ProgressDialog handed to the recharge listener
		final ProgressDialog progressDialog = new ProgressDialog(App.context);
		progressDialog.setCanceledOnTouchOutside(false);
		
		// Create a new recharge controller to recharge.
		final BigDecimal rechargeAmount = totalPrice.subtract(UserApi.balance);
		// Only the shortfall is recharged. For example, a price of 30.00 with a balance of 12.50
		// recharges 17.50.
		final RechargeController rechargeController =
				new RechargeController(App.context, rechargeAmount,
						new RechargeProgressListener(this, progressDialog,successCallback,failCallback));
		rechargeController.recharge();
	}
	
	/* Try to pay
	 */
	final void startPayment()
	{
		// This dialog is shown before the request and passed to both the success and error
		// callbacks.
		ProgressDialog progressDialog = new ProgressDialog(App.context);
		progressDialog.setMessage("支付中...");
		progressDialog.setIndeterminate(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
		UserApi.pay(priceInfo,
				new PayDoneCallback(this,progressDialog),
				new PayErrorCallback(this,progressDialog));
	}
	
	/* Refresh coupon information.
	 */
	final void refreshCoupons()
	{
		// A null list means the coupons are not loaded yet. A ProgressBar fills the container
		// while they are loaded again.
		if(coupons == null)
		{
			couponContainer.addView(new ProgressBar(
					App.context), itemParams);
			loadCoupons(new ReloadCallback(this));
		}
		else
		{
			// Remove all coupon in couponContainer
			couponContainer.removeAllViews();
			// Insert all coupon in "coupons"
			for(Coupon item : (ArrayList<Coupon>)coupons)
				if( item.isUsableFor(order.orderType) )
				{
					// Only coupons for which isUsableFor(order.orderType) returns true get a view.
					CouponItemView view = new CouponItemView(App.context);
					view.setContent(item);
					// 20 dip padding at the sides and 10 dip at the top and bottom.
					view.setPadding(
							(int) (20 * density), (int) (10 * density),
							(int) (20 * density), (int) (10 * density));
					view.setOnClickListener(
							new CouponApplyListener(this, item));
					couponContainer.addView(view);
				}
			
			// Check if not available
			if( couponContainer.getChildCount() == 0 )
			{
				TextView noAvailable = new TextView(context);
				noAvailable.setText("没有可用的优惠券");
				noAvailable.setTextColor(getResources().getColor(R.color.t_color2));
				noAvailable.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				noAvailable.setGravity(Gravity.CENTER_HORIZONTAL);
				couponContainer.addView(noAvailable, itemParams);
			}
		}
	}
	
	public PageOrderDetail_NotPaid()
	{
		layoutId = R.layout.page_order_detail_notpaid;
	}
	
	@Override public void onShow()
	{
		// Back from the paid order's detail, its payment page is left.
		if( paid )
			onFinish();
	}
	
	@Override public boolean onFinish()
	{
		order = null;
		return super.onFinish();
	}
	
	@Override public void initView()
	{
		if( order == null )
		{
			showToast("获取订单信息出现错误");
			onFinish();
			return;
		}
		
		// Get coupon list
		loadCoupons(null);
		// Copy price information from order
		priceInfo = new Payment(order.payment);
		
		// The metrics are used below to compute density.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		
		// Set up the dialog used to confirm order cancellation
		final CharSequence[] items = { "是", "否" };
		final ProgressDialog progressDialog = new ProgressDialog(App.context);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在取消订单...");
		CustomDialog dialog = new CustomDialog(App.context);
		dialog.setTitleText("是否确定取消订单").setItems(items,
				new OrderNotPaidCancelDialogListener(this, progressDialog));
		
		final TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setTitle("付款");
		topBar.setGoBackButtonAvailable(true);
		topBar.setTextButton("取消订单",
				new DialogShowListener(this, dialog));
		
		couponText = (TextView) findViewById(R.id.txt_coupon);
		originalPriceText = (TextView) findViewById(R.id.txt_originalPrice);
		totalPriceText = (TextView) findViewById(R.id.txt_totalPrice);
		
		// Overview information
		OrderDetail orderDetails = (OrderDetail) findViewById(R.id.orderDetail);
		orderDetails.setContent(order);
		
		// Original and total price text
		originalPriceText.setText(String.format("%s", priceInfo.original.setScale(2, BigDecimal.ROUND_HALF_UP)));
		// totalPrice keeps the unrounded price. Rounding applies only to the text shown.
		totalPrice = priceInfo.price;
		totalPriceText.setText(String.format("%s", totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP)));
		
		// Build coupon dialog
		if( couponDialog == null )
			couponDialog = new CustomDialog(App.context);
		// A new ScrollView is made on each call, while couponDialog and couponContainer are reused
		// if they already exist.
		ScrollView scroll = new ScrollView(context);
		couponDialog.setTitleText("选择优惠券").addItemView(scroll);
		
		if( couponContainer == null )
			couponContainer = new LinearLayout(App.context);
		// couponContainer must already be inside the scroll before refreshCoupons fills it.
		scroll.addView(couponContainer);
		couponContainer.setOrientation(LinearLayout.VERTICAL);
		couponContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		couponContainer.setDividerDrawable(
				getResources().getDrawable(R.drawable.divider_horizontal));
		couponContainer.setShowDividers(
				LinearLayout.SHOW_DIVIDER_MIDDLE);
		
		// The shared LayoutParams is created once. Its margins are set again below on every call.
		if( itemParams == null )
			itemParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// applyDimension with 1 dip returns the display density in pixels.
		density = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, dm);
		// 10 dip vertical margin between items.
		itemParams.setMargins(0, (int) (10 * density), 0, (int) (10 * density));
		
		findViewById(R.id.btn_coupon).setOnClickListener(
				new PayDialogShowListener(this));
		
		findViewById(R.id.btn_pay).setOnClickListener(
				new BalanceCheckClickListener(this));
	}
}
