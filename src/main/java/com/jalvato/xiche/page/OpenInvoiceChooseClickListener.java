/*
 * Click handler on PageWo that opens PageInvoice_ChooseOrder and ignores the clicked view.
 */
package com.jalvato.xiche.page;

import android.view.View;

class OpenInvoiceChooseClickListener implements android.view.View.OnClickListener {
    final PageWo page;

    OpenInvoiceChooseClickListener(PageWo wo) {
        page = wo;
    }


    @Override
    public void onClick(View view) {
        page.openPage(PageInvoice_ChooseOrder.class);
    }
}
