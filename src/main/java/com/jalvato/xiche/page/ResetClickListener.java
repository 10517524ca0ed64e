package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.view.ExpandableView;

/**
 * Undo action for a pending address deletion started by SelectItemClick.
 */
class ResetClickListener implements View.OnClickListener {

	final PageWo_AddressList list;

	ResetClickListener(PageWo_AddressList list) {
		this.list = list;
	}

	@Override
	public void onClick(View view) {
		// Cancelling the timer first keeps the delayed deletion from firing after undo.
		if (list.refreshTimer != null) {
			list.refreshTimer.cancel();
			list.refreshTimer = null;
		}

		if (list.refreshTask != null) {
			list.refreshTask.cancel();
		}

		if (list.hintView != null) {
			new ExpandableView(list.hintView).expand();
		}

		// With this null, a ResetTask that still runs skips the delete.
		list.selectedAddress = null;
		list.hintView = null;
		list.hideRestoreBar();
	}
}
