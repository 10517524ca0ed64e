package com.jalvato.xiche.page;

class InitYRunnable implements Runnable {

	final PagePosition page;

	InitYRunnable(PagePosition page) {
		this.page = page;
	}

	@Override
	public void run() {
		// remember the marker's resting Y once it has been laid out
		if (page.markerY == 0) {
			// Once markerY is set, later runs change nothing.
			page.markerY = page.markerIcon.getY();
		}
	}

}
