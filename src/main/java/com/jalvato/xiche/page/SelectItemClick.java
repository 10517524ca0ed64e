package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.api.Address;
import com.jalvato.xiche.lib.view.CompoundTextView;
import com.jalvato.xiche.view.ExpandableView;

import java.util.Timer;

/**
 * Marks an address for deletion and gives a 2-second undo window.
 */
class SelectItemClick implements View.OnClickListener {

	final PageWo_AddressList page;
	final CompoundTextView view;
	final Address item;

	SelectItemClick(PageWo_AddressList list, CompoundTextView view, Address address) {
		this.page = list;
		this.view = view;
		this.item = address;
	}

	@Override
	public void onClick(View view) {
		// Runs any pending task now, so the previous selection is deleted before this one replaces
		// it.
		if (page.refreshTask != null) {
			page.refreshTask.run();
		}

		page.hintView = SelectItemClick.this.view;
		page.selectedAddress = item;

		if (page.refreshTimer != null) {
			page.refreshTimer.cancel();
			page.refreshTimer = null;
		}

		page.refreshTask = new ResetTimerTask(SelectItemClick.this);
		page.refreshTimer = new Timer();
		// The delay is in milliseconds. A fresh Timer is needed because a cancelled Timer cannot
		// schedule again.
		page.refreshTimer.schedule(page.refreshTask, 2000);

		// The row is only collapsed here, and ResetClickListener expands it again on undo.
		new ExpandableView(SelectItemClick.this.view).collapse();
		page.showRestoreBar();
	}
}
