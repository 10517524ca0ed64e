/*
 * Ignores its result and re-renders the order list from the page's current state.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class ChooseOrderReloadCallback implements Callback {
    final PageInvoice_ChooseOrder page;

    ChooseOrderReloadCallback(PageInvoice_ChooseOrder page) {
        this.page = page;
    }

    @Override
    public void onResult(Object result) {
        page.renderOrders();
    }
}
