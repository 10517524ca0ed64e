/*
 * Failure callback for placing an order. It ignores data, dismisses the dialog opened by
 * SubmitOrderClickListener and shows a toast, leaving pendingOrder and the page unchanged.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.view.CustomDialog;

class SubmitOrderFailCallback implements Callback {
    final SubmitOrderClickListener owner;
    final CustomDialog dialog;

    SubmitOrderFailCallback(SubmitOrderClickListener listener, CustomDialog customDialog) {
        owner = listener;
        dialog = customDialog;
    }

    @Override
    public void onResult(Object data) {
        dialog.dismiss();
        owner.page.showToast("\u63D0\u4EA4\u8BA2\u5355\u51FA\u73B0\u95EE\u9898\uFF0C\u8BF7\u7A0D\u540E\u518D\u8BD5");
    }
}
