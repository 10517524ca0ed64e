/*
 * Moves the map picker back to the current position.
 */
package com.jalvato.xiche.page;

class ReloadRunnable implements Runnable {

	final PagePosition page;

	ReloadRunnable(PagePosition page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.moveToCurrent();
	}

}
