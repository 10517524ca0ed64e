/*
 * A click starts the delayed delete of one address row: it records the row and address on the
 * address-list page, which every delete class reads, and schedules a DeleteTimerTask for the end
 * of the undo window. The page fields deleteTask, deleteTimer, deletedView and selectedAddress
 * hold at most one pending delete at a time.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.api.Address;
import com.jalvato.xiche.lib.view.CompoundTextView;
import com.jalvato.xiche.view.ExpandableView;

import java.util.Timer;

/**
 * Marks an address for deletion and gives a 2-second undo window.
 */
class DeleteItemClick implements View.OnClickListener {

	final PageWo_AddressList page;
	final CompoundTextView view;
	final Address item;

	DeleteItemClick(PageWo_AddressList list, CompoundTextView view, Address address) {
		this.page = list;
		this.view = view;
		this.item = address;
	}

	@Override
	public void onClick(View view) {
		// Runs any pending task now, so the previous selection is deleted before this one replaces
		// it.
		if (page.deleteTask != null) {
			page.deleteTask.run();
		}

		page.deletedView = this.view;
		page.selectedAddress = item;

		// The old timer is cancelled so its task cannot fire again after being run by hand above.
		if (page.deleteTimer != null) {
			page.deleteTimer.cancel();
			page.deleteTimer = null;
		}

		page.deleteTask = new DeleteTimerTask(this);
		page.deleteTimer = new Timer();
		// The delay is in milliseconds. A fresh Timer is needed because a cancelled Timer cannot
		// schedule again.
		page.deleteTimer.schedule(page.deleteTask, 2000);

		// The row is only collapsed here, and RestoreClickListener expands it again on undo.
		new ExpandableView(this.view).collapse();
		page.showRestoreBar();
	}
}
