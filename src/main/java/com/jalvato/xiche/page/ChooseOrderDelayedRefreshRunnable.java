package com.jalvato.xiche.page;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

class ChooseOrderDelayedRefreshRunnable implements Runnable {
    final PageInvoice_ChooseOrder page;
    final PtrClassicFrameLayout layout;

    ChooseOrderDelayedRefreshRunnable(PageInvoice_ChooseOrder page, PtrClassicFrameLayout layout) {
        this.page = page;
        this.layout = layout;
    }

    @Override
    public void run() {
        // Calls autoRefresh() on the layout stored at construction, whenever this runnable is run.
        layout.autoRefresh();
    }
}
