/*
 * Click handler that opens PageWo_OrderList from PageWo and ignores the clicked view.
 */
package com.jalvato.xiche.page;

import android.view.View;

class OpenOrderListClickListener implements android.view.View.OnClickListener {
    final PageWo page;

    OpenOrderListClickListener(PageWo wo) {
        page = wo;
    }

    @Override
    public void onClick(View view) {
        page.openPage(PageWo_OrderList.class);
    }
}
