package com.jalvato.xiche.page;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Posted runnable that only calls autoRefresh() on the held frame.
 */
class RefreshFrameRunnable implements Runnable {
    final PageAddressListChoose page;
    final PtrClassicFrameLayout frame;

    RefreshFrameRunnable(PageAddressListChoose choose, PtrClassicFrameLayout layout) {
        page = choose;
        frame = layout;
    }

    @Override
    public void run() {
        frame.autoRefresh();
    }
}
