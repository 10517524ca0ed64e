/*
 * After an order is placed, dismisses the dialog, shows a toast and marks the page for refresh. It
 * then unwinds the page stack by order type and opens the next page based on the callback data.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Order;
import com.jalvato.xiche.lib.view.CustomDialog;

class SubmitOrderSuccessCallback implements Callback {
    final SubmitOrderClickListener owner;
    final CustomDialog dialog;

    SubmitOrderSuccessCallback(SubmitOrderClickListener listener, CustomDialog customDialog) {
        owner = listener;
        dialog = customDialog;
    }

    @Override
    public void onResult(Object data) {
        dialog.dismiss();
        owner.page.showToast("\u4E0B\u5355\u6210\u529F");
        owner.page.needRefresh = true;
        // Wash orders also clear the PageXiche order state before popping, and an order of any
        // other type leaves the stack as it is.
        if (PageSubmitOrder.pendingOrder.type.equals(Order.washTypeName)) {
            PageXiche.clearOrderState();
            App.popTo(PageXiche.class);
        } else if (PageSubmitOrder.pendingOrder.type.equals(Order.inspectTypeName)) {
            App.popTo(PageYanche.class);
        }
        // A null result opens PageHome. Otherwise data is cast to Order and handed over through
        // the static field before the unpaid-order detail page opens.
        if (data == null) {
            owner.page.openPage(PageHome.class);
        } else {
            PageOrderDetail_NotPaid.order = (Order) data;
            owner.page.openPage(PageOrderDetail_NotPaid.class, 0, R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}
