/*
 * On click, shows a CustomDialog that a tap outside cannot close, then sends the static
 * PageSubmitOrder.pendingOrder through UserApi.placeOrder. The success and failure callbacks each
 * get the dialog so they can dismiss it.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.App;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.view.CustomDialog;

class SubmitOrderClickListener implements android.view.View.OnClickListener {
    final PageSubmitOrder page;

    SubmitOrderClickListener(PageSubmitOrder order) {
        page = order;
    }

    @Override
    public void onClick(View view) {
        CustomDialog customDialog = new CustomDialog(App.context);
        customDialog.setTitleText("\u63D0\u793A").setContentText("\u6B63\u5728\u63D0\u4EA4\u8BA2\u5355...").setCanceledOnTouchOutside(false);
        customDialog.show();
        UserApi.placeOrder(PageSubmitOrder.pendingOrder, new SubmitOrderSuccessCallback(this, customDialog), new SubmitOrderFailCallback(this, customDialog));
    }
}
