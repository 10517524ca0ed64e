/*
 * Confirms a parked position from the address of an OrderRequest that a caller places in a static
 * field. The top bar's confirm button receives that address, and the static returnTo chooses which
 * animation plays on exit. Both statics are cleared when the page closes.
 */
package com.jalvato.xiche.page;

import android.util.TypedValue;
import android.widget.EditText;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Address;
import com.jalvato.xiche.lib.api.OrderRequest;
import com.jalvato.xiche.lib.view.CompoundTextView;
import com.jalvato.xiche.lib.view.TopBar;

public class PagePosition2 extends App
{
	public static OrderRequest order = null;
	/**
	 * Only comparison with PageSubmitOrder matters here; any other value, including null, gets the
	 * default exit animation.
	 */
	public static Class returnTo = null;
	
	EditText positionEdit;
	
	public PagePosition2()
	{
		layoutId = R.layout.page_position_2;
	}
	
	@Override public void onClose()
	{
		order = null;
		returnTo = null;
		super.onClose();
	}
	
	@Override public boolean onFinish()
	{
		boolean result;
		// Both branches finish first and only then set the transition, differing only in the
		// entering animation.
		if(returnTo==PageSubmitOrder.class)
		{
			result = super.onFinish();
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		}
		else
		{
			result = super.onFinish();
			overridePendingTransition(R.anim.scale_up_delay, R.anim.slide_out_right);
		}
		
		return result;
	}
	
	@Override public void initView()
	{
		resuming = true;
		// order must be non-null with an address. Neither is checked before use.
		final Address address = order.getAddress();
		
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setTitle("车辆停放位置");
		topBar.setGoBackButtonAvailable(true);
		// The listener gets the same Address object that the label below displays.
		topBar.setTextButton("确定", new ConfirmPositionClickListener(this, address));
		
		CompoundTextView selectedPosition =
				(CompoundTextView) findViewById(R.id.txt_selectedPosition);
		// Shows the address text of the incoming order, not the contents of positionEdit.
		selectedPosition.setLabel(address.address)
				.setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, 16)
				.setLabelColor(getResources().getColor(R.color.t_color3))
				.setTextPadding(TypedValue.COMPLEX_UNIT_DIP, 0, 10, 0, 10)
				.setIcon(getResources().getDrawable(R.drawable.weizhi))
				.setIconPadding(TypedValue.COMPLEX_UNIT_DIP, 8)
				.setDividersVisible(false, true)
				.setDividerColor(getResources().getColor(R.color.di_color2));
		
		positionEdit = (EditText) findViewById(R.id.edt_position);
	}
}
