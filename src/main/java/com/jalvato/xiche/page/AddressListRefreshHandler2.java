package com.jalvato.xiche.page;

import com.jalvato.net.RequestManager;

class AddressListRefreshHandler2 extends in.srain.cube.views.ptr.d {
    final PageWo_AddressList list;

    AddressListRefreshHandler2(PageWo_AddressList addressList) {
        super();
        list = addressList;
    }

    @Override
    public void a(in.srain.cube.views.ptr.e frame) {
        // The cached User.GetAddressList entry is dropped only when e() returns false. The reload
        // runs in both cases.
        if (!frame.e()) {
            RequestManager.cleanCache("User.GetAddressList");
        }
        list.loadAddresses(new AddressRefreshCallback(this, frame));
    }
}
