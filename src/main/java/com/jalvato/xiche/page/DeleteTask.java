/*
 * Finishes a pending address delete on the UI thread: it sends the delete for the page's selected
 * address if there is one, clears the selection and the row reference, and hides the undo bar.
 */
package com.jalvato.xiche.page;

import com.jalvato.xiche.account.UserApi;

class DeleteTask implements Runnable {

	final DeleteTimerTask task;

	DeleteTask(DeleteTimerTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		// This is null after an undo, and then nothing is deleted. The delete passes null
		// callbacks, so its outcome is not reported.
		if (task.owner.page.selectedAddress != null) {
			UserApi.deleteAddress(task.owner.page.selectedAddress.id, null, null);
			task.owner.page.selectedAddress = null;
			task.owner.page.deletedView = null;
		}

		// The bar is hidden in both cases.
		task.owner.page.hideRestoreBar();
	}
}
