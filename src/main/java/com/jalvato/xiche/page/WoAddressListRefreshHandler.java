/*
 * Connects the pull-to-refresh frame to the address list: every refresh reloads the addresses
 * through PageWo_AddressList.loadAddresses, and AddressRefreshCallback gets both this handler and
 * the frame.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.RequestManager;

class WoAddressListRefreshHandler extends in.srain.cube.views.ptr.PtrDefaultHandler {
    final PageWo_AddressList list;

    WoAddressListRefreshHandler(PageWo_AddressList addressList) {
        super();
        list = addressList;
    }

    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        // The cached User.GetAddressList entry is dropped only when isAutoRefresh() returns false. The reload
        // runs in both cases.
        if (!frame.isAutoRefresh()) {
            RequestManager.cleanCache("User.GetAddressList");
        }
        list.loadAddresses(new AddressRefreshCallback(this, frame));
    }
}
