package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

import in.srain.cube.views.ptr.e;

class ChooseOrderRefreshCallback implements Callback {
    final ChooseOrderRefreshHandler parent;
    final e frame;

    ChooseOrderRefreshCallback(ChooseOrderRefreshHandler parent,
                               e frame) {
        this.parent = parent;
        this.frame = frame;
    }

    @Override
    public void onResult(Object result) {
        // The result is ignored. Orders are rendered from page state before c() is called on the
        // frame.
        parent.page.renderOrders();
        frame.c();
    }
}
