package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

import in.srain.cube.views.ptr.PtrFrameLayout;

class AddressRefreshCallback implements Callback {
    final WoAddressListRefreshHandler owner;
    final in.srain.cube.views.ptr.PtrFrameLayout frame;

    AddressRefreshCallback(WoAddressListRefreshHandler handler, PtrFrameLayout refreshFrame) {
        owner = handler;
        frame = refreshFrame;
    }

    @Override
    public void onResult(Object data) {
        // data is ignored. The list renders from page state, and then refreshComplete() is called on the frame.
        owner.list.renderAddresses();
        frame.refreshComplete();
    }
}
