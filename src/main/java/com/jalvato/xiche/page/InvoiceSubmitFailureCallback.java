/*
 * When the invoice request fails it closes the submitting listener's progress dialog and shows the
 * failure alert string.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;
import com.jalvato.xiche.R;

class InvoiceSubmitFailureCallback implements Callback {
    final InvoiceSubmitListener listener;

    InvoiceSubmitFailureCallback(InvoiceSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object result) {
        listener.dialog.dismiss();

        listener.page.showToast(listener.page.getString(R.string.page_invoice_failure_alert));
    }
}
