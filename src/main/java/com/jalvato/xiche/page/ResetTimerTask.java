package com.jalvato.xiche.page;

import java.util.TimerTask;

/**
 * Runs on the Timer thread, so the UI work is posted through runOnUiThread.
 */
class ResetTimerTask extends TimerTask {

	final SelectItemClick owner;

	ResetTimerTask(SelectItemClick owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.page.runOnUiThread(new ResetTask(this));
	}
}
