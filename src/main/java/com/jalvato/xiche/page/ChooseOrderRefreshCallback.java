package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

import in.srain.cube.views.ptr.PtrFrameLayout;

class ChooseOrderRefreshCallback implements Callback {
    final ChooseOrderRefreshHandler parent;
    final PtrFrameLayout frame;

    ChooseOrderRefreshCallback(ChooseOrderRefreshHandler parent,
                               PtrFrameLayout frame) {
        this.parent = parent;
        this.frame = frame;
    }

    @Override
    public void onResult(Object result) {
        // The result is ignored. Orders are rendered from page state before refreshComplete() is called on the
        // frame.
        parent.page.renderOrders();
        frame.refreshComplete();
    }
}
