/*
 * Timer-side half of the delayed delete: when the delay ends, it hands a DeleteTask built from
 * itself to the page's UI thread.
 */
package com.jalvato.xiche.page;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so the UI work is posted through runOnUiThread.
 */
class DeleteTimerTask extends TimerTask {

	final DeleteItemClick owner;

	DeleteTimerTask(DeleteItemClick owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.page.runOnUiThread(new DeleteTask(this));
	}
}
