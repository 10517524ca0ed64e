package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

import in.srain.cube.views.ptr.e;

class AddressRefreshCallback implements Callback {
    final AddressListRefreshHandler2 owner;
    final in.srain.cube.views.ptr.e frame;

    AddressRefreshCallback(AddressListRefreshHandler2 handler, e refreshFrame) {
        owner = handler;
        frame = refreshFrame;
    }

    @Override
    public void onResult(Object data) {
        // data is ignored. The list renders from page state, and then c() is called on the frame.
        owner.list.renderAddresses();
        frame.c();
    }
}
