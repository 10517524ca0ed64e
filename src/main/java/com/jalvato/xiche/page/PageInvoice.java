/*
 * Invoice form for orders chosen earlier: orders and totalAmount are static and must be set before
 * this page opens, since initView formats totalAmount at once and a null would throw. The amount
 * is shown rounded half up to two places, so 12.345 shows as 12.35. The submit listener receives
 * the four input fields and a progress dialog that this page creates but never shows.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.view.TopBar;

/**
 * The invoice for the chosen orders: title, address, name and an optional phone.
 */
public class PageInvoice extends App
{
	static ArrayList orders;
	static BigDecimal totalAmount;

	public PageInvoice()
	{
		layoutId = R.layout.page_invoice;
	}

	@Override public void initView()
	{
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setGoBackButtonAvailable(true);
		topBar.setTitle("申请发票");
		((TextView) findViewById(R.id.txt_totalPrice)).setText(String.format("发票金额：%s 元", totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP)));
		// Only the message is set here; whatever shows or dismisses the dialog happens in
		// InvoiceSubmitListener.
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage("请稍候...");
		findViewById(R.id.btn_submit).setOnClickListener(new InvoiceSubmitListener(this, (EditText) findViewById(R.id.edt_title),
				(EditText) findViewById(R.id.edt_address), (EditText) findViewById(R.id.edt_name), (EditText) findViewById(R.id.edt_phone), dialog));
	}
}
