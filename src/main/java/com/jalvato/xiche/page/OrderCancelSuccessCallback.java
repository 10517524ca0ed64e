/*
 * Closes the parent listener's progress dialog, confirms the cancellation with a toast, then
 * leaves the order detail page.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class OrderCancelSuccessCallback implements Callback {
    final OrderCancelDialogListener parent;

    OrderCancelSuccessCallback(OrderCancelDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object result) {
        parent.dialog.dismiss();
        parent.page.showToast("您的订单已取消");
        parent.page.goBack();
    }
}
