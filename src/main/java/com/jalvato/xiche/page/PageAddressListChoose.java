/*
 * Address picker whose list lives in the static addresses field, shared with its helper classes.
 * initView wires the pull-to-refresh frame to AddressListRefreshHandler and posts a
 * RefreshFrameRunnable, so a refresh starts after initView returns. loadAddresses fetches through
 * AddressSortCallback, and refresh rebuilds one tappable row per address, each handled by
 * AddressItemClick.
 */
package com.jalvato.xiche.page;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.api.Address;
import com.jalvato.xiche.lib.api.OrderRequest;
import com.jalvato.xiche.lib.view.TopBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Choosing a saved address for the order, the most used first.
 */
public class PageAddressListChoose extends App
{
	static OrderRequest selectedAddress;
	/**
	 * Raw list that must hold only Address objects; refresh casts every element, so anything else
	 * throws.
	 */
	static ArrayList addresses = new ArrayList();
	private LinearLayout container;

	public PageAddressListChoose()
	{
		layoutId = R.layout.page_address_list_choose;
	}

	@Override public void initView()
	{
		TopBar topBar = (TopBar) findViewById(R.id.topBar);
		topBar.setGoBackButtonAvailable(true);
		topBar.setTitle("常用地址");
		container = (LinearLayout) findViewById(R.id.addressContainer);
		PtrClassicFrameLayout ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptrFrame);
		ptrFrame.setPtrHandler(new AddressListRefreshHandler(this));
		ptrFrame.post(new RefreshFrameRunnable(this, ptrFrame));
	}

	void loadAddresses(Callback callback)
	{
		UserApi.getAddressList(new AddressSortCallback(this, callback));
	}

	void refresh()
	{
		// Old rows are removed first so repeated refreshes do not stack duplicates.
		container.removeAllViews();
		for (Object o : addresses)
		{
			TextView row = new TextView(this);
			row.setText(((Address) o).address);
			row.setPadding(30, 30, 30, 30);
			row.setOnClickListener(new AddressItemClick(this, (Address) o));
			container.addView(row);
		}
	}
}
