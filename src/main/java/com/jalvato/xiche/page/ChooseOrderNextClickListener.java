/*
 * Moves on from order choice: an empty selection shows an alert, otherwise the sorted selection
 * and the page total go to PageInvoice's static fields and that page opens.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.R;

import java.util.Collections;

class ChooseOrderNextClickListener implements View.OnClickListener {
    final PageInvoice_ChooseOrder page;

    ChooseOrderNextClickListener(PageInvoice_ChooseOrder page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (PageInvoice_ChooseOrder.selectedOrderIds.isEmpty()) {
            page.showToast(page.getString(R.string.page_invoice_none_selected_alert));
        } else {
            Collections.sort(PageInvoice_ChooseOrder.selectedOrderIds);

            // PageInvoice gets this same list object, not a copy.
            PageInvoice.orders = PageInvoice_ChooseOrder.selectedOrderIds;
            PageInvoice.totalAmount = page.total;

            page.openPage(PageInvoice.class);
        }
    }
}
