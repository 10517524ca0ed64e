/*
 * Handles the cancel-order confirmation: the dialog always closes, and only button index 0 shows
 * the progress dialog and asks UserApi to cancel the static PageOrderDetail.order.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.jalvato.xiche.account.UserApi;

class OrderCancelDialogListener implements DialogInterface.OnClickListener {
    final PageOrderDetail page;
    final ProgressDialog dialog;

    OrderCancelDialogListener(PageOrderDetail page, ProgressDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int btn) {
        dialogInterface.dismiss();

        // Any other index only closes the dialog.
        switch (btn) {
            case 0:
                dialog.show();

                UserApi.cancelOrder(PageOrderDetail.order,
                        new OrderCancelSuccessCallback(this),
                        new OrderCancelFailureCallback(this));
                break;
        }
    }
}
