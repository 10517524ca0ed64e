package com.jalvato.xiche.page;

import com.jalvato.net.RequestManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class AddressListRefreshHandler extends PtrDefaultHandler {
    final PageAddressListChoose page;

    AddressListRefreshHandler(PageAddressListChoose page) {
        this.page = page;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The address cache is cleared only when isAutoRefresh() is false. Loading runs either way.
        if (!frame.isAutoRefresh()) {
            RequestManager.cleanCache("User.GetAddressList");
        }

        page.loadAddresses(new RefreshCallback(this, frame));
    }
}
