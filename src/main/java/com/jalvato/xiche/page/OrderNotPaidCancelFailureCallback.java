/*
 * Closes the parent listener's progress dialog and reports the failed cancel, leaving the unpaid
 * order page open.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class OrderNotPaidCancelFailureCallback implements Callback {
    final OrderNotPaidCancelDialogListener parent;

    OrderNotPaidCancelFailureCallback(OrderNotPaidCancelDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object result) {
        parent.dialog.dismiss();
        parent.page.showToast("订单取消失败，请稍后再试");
    }
}
