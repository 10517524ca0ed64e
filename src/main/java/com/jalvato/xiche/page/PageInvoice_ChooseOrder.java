/*
 * Order selection for an invoice: the chosen ids live in the static selectedOrderIds, so a
 * selection outlives this page instance. Pull-to-refresh and a posted first refresh lead to
 * loadOrders, which fetches through ChooseOrderLoadCallback. renderOrders rebuilds every row from
 * orders and the id list, then updates the select-all label and the total. selectAll and
 * deselectAll change only the id list and then rerender, so the rows, label and total always come
 * from the same state.
 */
package com.jalvato.xiche.page;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.api.Order;
import com.jalvato.xiche.lib.view.TopBar;
import com.jalvato.xiche.view.InvoiceItemView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Choosing the orders an invoice is for: the orders not invoiced yet, each to select, all at
 * once, the total, and next.
 */
public class PageInvoice_ChooseOrder extends App
{
	static ArrayList<Integer> selectedOrderIds;
	ArrayList<Order> orders = new ArrayList<Order>();
	BigDecimal total = BigDecimal.ZERO;
	private LinearLayout orderContainer;
	private TextView totalText, selectAllText;

	public PageInvoice_ChooseOrder()
	{
		layoutId = R.layout.page_invoice_choose_order;
	}

	@Override public void initView()
	{
		// Created only once, so a later visit keeps the ids chosen before.
		if (selectedOrderIds == null)
			selectedOrderIds = new ArrayList<Integer>();
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setGoBackButtonAvailable(true);
		topBar.setTitle("选择订单");
		orderContainer = (LinearLayout) findViewById(R.id.orderContainer);
		totalText = (TextView) findViewById(R.id.txt_totalPrice);
		selectAllText = (TextView) findViewById(R.id.btn_selectAll);
		selectAllText.setOnClickListener(new ChooseOrderToggleClickListener(this));
		findViewById(R.id.btn_next).setOnClickListener(new ChooseOrderNextClickListener(this));
		PtrClassicFrameLayout ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptrFrame);
		ptrFrame.setPtrHandler(new ChooseOrderRefreshHandler(this));
		ptrFrame.post(new ChooseOrderDelayedRefreshRunnable(this, ptrFrame));
	}

	void loadOrders(Callback callback)
	{
		UserApi.getNotAppliedOrderList(new ChooseOrderLoadCallback(this, callback));
	}

	void renderOrders()
	{
		orderContainer.removeAllViews();
		for (Order order : orders)
		{
			InvoiceItemView item = new InvoiceItemView(this);
			item.setContent(order);
			item.setSelected(selectedOrderIds.contains(order.id));
			item.setOnClickListener(new ChooseOrderItemClickListener(this, item, order));
			orderContainer.addView(item);
		}
		updateSelectAll();
		updateTotal();
	}

	boolean allSelected()
	{
		// True only with at least one order and as many selected ids as loaded orders; with no
		// orders the label offers select all.
		return !orders.isEmpty() && selectedOrderIds.size() == orders.size();
	}

	void selectAll()
	{
		// Cleared first so no id is added twice.
		selectedOrderIds.clear();
		for (Order order : orders)
			selectedOrderIds.add(order.id);
		renderOrders();
	}

	void deselectAll()
	{
		selectedOrderIds.clear();
		renderOrders();
	}

	void updateSelectAll()
	{
		selectAllText.setText(allSelected() ? "取消全选" : "全选");
	}

	void updateTotal()
	{
		// Starts from zero on every call and adds the paid amount of each selected loaded order:
		// 10.5 and 20 give 30.50 after scaling to two places.
		total = BigDecimal.ZERO;
		for (Order order : orders)
			if (selectedOrderIds.contains(order.id))
				total = total.add(order.payment.actuallyPaid);
		totalText.setText(String.format("合计：%s 元", total.setScale(2, BigDecimal.ROUND_HALF_UP)));
	}
}
