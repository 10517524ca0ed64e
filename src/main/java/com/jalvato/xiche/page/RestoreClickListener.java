/*
 * Reverses the pending deletion through PageWo_AddressList's shared fields: it stops the timer and
 * task, expands the collapsed row again, clears the selection and hides the restore bar.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.view.ExpandableView;

/**
 * Undo action for a pending address deletion started by DeleteItemClick.
 */
class RestoreClickListener implements View.OnClickListener {

	final PageWo_AddressList list;

	RestoreClickListener(PageWo_AddressList list) {
		this.list = list;
	}

	@Override
	public void onClick(View view) {
		// Cancelling the timer first keeps the delayed deletion from firing after undo.
		if (list.deleteTimer != null) {
			list.deleteTimer.cancel();
			list.deleteTimer = null;
		}

		if (list.deleteTask != null) {
			list.deleteTask.cancel();
		}

		// A null deletedView means no row was collapsed, so there is nothing to expand.
		if (list.deletedView != null) {
			new ExpandableView(list.deletedView).expand();
		}

		// With this null, a DeleteTask that still runs skips the delete.
		list.selectedAddress = null;
		// Clearing deletedView as well means a second tap finds nothing to restore.
		list.deletedView = null;
		list.hideRestoreBar();
	}
}
