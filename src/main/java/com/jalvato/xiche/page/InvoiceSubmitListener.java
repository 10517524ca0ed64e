/*
 * Submits an invoice request: title, address and name must be non-empty, checked in that order
 * with a toast on the first empty one, then the progress dialog opens and the stored order ids go
 * to UserApi.applyInvoice.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;

class InvoiceSubmitListener implements View.OnClickListener {
    final PageInvoice page;
    final EditText titleInput, addressInput, nameInput, phoneInput;
    final ProgressDialog dialog;

    InvoiceSubmitListener(
            PageInvoice page,
            EditText titleInput,
            EditText addressInput,
            EditText nameInput,
            EditText phoneInput,
            ProgressDialog dialog) {
        this.page = page;
        this.titleInput = titleInput;
        this.addressInput = addressInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String title = titleInput.getText().toString();
        if (title.isEmpty()) {
            page.showToast(page.getString(R.string.page_invoice_no_title_alert));
            return;
        }

        String address = addressInput.getText().toString();
        if (address.isEmpty()) {
            page.showToast(page.getString(R.string.page_invoice_no_address_alert));
            return;
        }

        String name = nameInput.getText().toString();
        if (name.isEmpty()) {
            page.showToast(page.getString(R.string.page_invoice_no_name_alert));
            return;
        }

        // Phone is sent as typed, with no check like the three fields above.
        String phone = phoneInput.getText().toString();

        // Shown before the request; both callbacks get this listener so they can dismiss the same
        // dialog.
        dialog.show();
        // PageInvoice.orders is the sorted selection set by ChooseOrderNextClickListener.
        UserApi.applyInvoice(PageInvoice.orders, title, address, name, phone,
                new InvoiceSubmitSuccessCallback(this),
                new InvoiceSubmitFailureCallback(this));
    }
}
