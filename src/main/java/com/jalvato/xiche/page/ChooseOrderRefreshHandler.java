/*
 * Pull-to-refresh handler for the order chooser that clears cached entries under two keys, then
 * loads orders with a callback that renders them and ends the refresh.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.RequestManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class ChooseOrderRefreshHandler extends PtrDefaultHandler {
    final PageInvoice_ChooseOrder page;

    ChooseOrderRefreshHandler(PageInvoice_ChooseOrder page) {
        this.page = page;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        RequestManager.cleanCache("User.GetNotAppliedOrderList");
        RequestManager.cleanCache("Order");
        page.loadOrders(new ChooseOrderRefreshCallback(this, frame));
    }
}
