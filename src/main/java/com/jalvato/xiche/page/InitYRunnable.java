package com.jalvato.xiche.page;

class InitYRunnable implements Runnable {

	final PagePosition page;

	InitYRunnable(PagePosition page) {
		this.page = page;
	}

	@Override
	public void run() {
		// remember the marker's resting Y once it has been laid out
		if (page.zoomLevel == 0) {
			// Once zoomLevel is set, later runs change nothing.
			page.zoomLevel = page.markerIcon.getY();
		}
	}

}
