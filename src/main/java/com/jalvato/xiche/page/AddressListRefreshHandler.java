package com.jalvato.xiche.page;

import com.jalvato.net.RequestManager;

import in.srain.cube.views.ptr.d;
import in.srain.cube.views.ptr.e;

class AddressListRefreshHandler extends d {
    final PageAddressListChoose page;

    AddressListRefreshHandler(PageAddressListChoose page) {
        this.page = page;
    }

    @Override
    public void a(e frame) {
        // The address cache is cleared only when e() is false. Loading runs either way.
        if (!frame.e()) {
            RequestManager.cleanCache("User.GetAddressList");
        }

        page.loadAddresses(new RefreshCallback(this, frame));
    }
}
