/*
 * Car picker page: the top bar's confirm action goes through PlateConfirmClick for a typed plate,
 * while a tap on a listed car goes through CarItemClick. initView starts loading the car list at
 * once, with CarListLoadCallback given a CarListRefreshCallback for this page. renderVehicles
 * rebuilds one row per CarInfo in vehicles, showing its car number.
 */
package com.jalvato.xiche.page;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.api.CarInfo;
import com.jalvato.xiche.lib.api.OrderRequest;
import com.jalvato.xiche.lib.view.TopBar;

/**
 * Choosing the order's car: one of the user's cars, or a plate typed in.
 */
public class PageCarListChoose extends App
{
	static OrderRequest selectedCar;
	ArrayList vehicles = new ArrayList();
	EditText numberInput;
	private LinearLayout container;

	public PageCarListChoose()
	{
		layoutId = R.layout.page_car_list_choose;
	}

	@Override public void initView()
	{
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setGoBackButtonAvailable(true);
		topBar.setTitle("选择车辆");
		topBar.setTextButton("确定", new PlateConfirmClick(this));
		numberInput = (EditText) findViewById(R.id.numberEditText);
		container = (LinearLayout) findViewById(R.id.vehicleInfoContainer);
		UserApi.getCarList(new CarListLoadCallback(this, new CarListRefreshCallback(this)));
	}

	void renderVehicles()
	{
		// Earlier rows are cleared so a second render replaces rather than appends.
		container.removeAllViews();
		for (Object o : vehicles)
		{
			TextView row = new TextView(this);
			row.setText(((CarInfo) o).carNumber);
			row.setPadding(30, 30, 30, 30);
			row.setOnClickListener(new CarItemClick(this, (CarInfo) o));
			container.addView(row);
		}
	}
}
