/*
 * Opens the address chooser, first pointing its shared selection at the current order so the
 * chosen address is written into that order.
 */
package com.jalvato.xiche.page;

import android.view.View;

class OpenAddressListClick implements View.OnClickListener {
    final PageXiche page;

    OpenAddressListClick(PageXiche page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        PageAddressListChoose.selectedAddress = PageXiche.currentOrder;
        page.openPage(PageAddressListChoose.class);
    }
}
