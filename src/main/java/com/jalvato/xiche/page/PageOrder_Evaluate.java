/*
 * Shows the evaluation form for the order a caller places in the static field beforehand. An order
 * awaiting evaluation gets a submit button in the top bar; a completed order shows its stored text
 * and rating read-only.
 */
package com.jalvato.xiche.page;

import android.widget.EditText;
import android.widget.RatingBar;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Order;
import com.jalvato.xiche.lib.view.TopBar;

public class PageOrder_Evaluate extends App
{
	// Order that user wants to comment
	public static Order order = null;
	
	EditText contentEdit;
	RatingBar ratingBar;
	
	public PageOrder_Evaluate()
	{
		layoutId = R.layout.page_evaluate;
	}
	
	/**
	 * Clearing the static field on close stops a later opening from showing this order.
	 */
	@Override public void onClose()
	{
		order = null;
		super.onClose();
	}
	
	@Override public void initView()
	{
		// Without an order the page leaves before any view lookup or field read.
		if( order == null )
		{
			showToast("获取订单信息出现错误");
			onFinish();
			return;
		}
		
		TopBar topBar = (TopBar)findViewById(R.id.topBar);
		topBar.setGoBackButtonAvailable(true);
		topBar.setTitle("评价");
		if( order.status.equals("待评价") )
			topBar.setTextButton("提交", new EvaluateSubmitListener(this));
		
		contentEdit = (EditText) findViewById(R.id.edt_content);
		
		ratingBar = (RatingBar) findViewById(R.id.rating);
		ratingBar.setOnRatingBarChangeListener(new RatingMinListener(this));
		
		if( order.status.equals("已完成") )
		{
			// With the key listener removed the text cannot be edited but stays selectable.
			contentEdit.setKeyListener(null);
			contentEdit.setTextIsSelectable(true);
			contentEdit.setText(order.evaluation.content);
			ratingBar.setRating(order.evaluation.rating);
			ratingBar.setIsIndicator(true);
		}
	}
}
