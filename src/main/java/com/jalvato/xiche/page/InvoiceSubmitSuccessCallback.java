/*
 * After a successful invoice request it closes the dialog, shows the success alert, drops the
 * shared selection and chooser page, then leaves the invoice page.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.xiche.R;

class InvoiceSubmitSuccessCallback implements Callback {
    final InvoiceSubmitListener listener;

    InvoiceSubmitSuccessCallback(InvoiceSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        listener.dialog.dismiss();

        listener.page.showToast(listener.page.getString(R.string.page_invoice_success_alert));
        // PageInvoice.orders still holds the old list.
        PageInvoice_ChooseOrder.selectedOrderIds = null;
        App.removePage(PageInvoice_ChooseOrder.class);
        listener.page.goBack();
    }
}
