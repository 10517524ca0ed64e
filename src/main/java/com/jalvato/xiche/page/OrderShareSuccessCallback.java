/*
 * After a successful share it closes the progress dialog, confirms with a toast and hides the
 * action button, so the share button is no longer offered.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.view.View;

import com.jalvato.net.Callback;

class OrderShareSuccessCallback implements Callback {
    final PageOrderDetail page;
    final ProgressDialog dialog;

    OrderShareSuccessCallback(PageOrderDetail page, ProgressDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object result) {
        dialog.dismiss();
        page.showToast("分享成功");
        page.actionButton.setVisibility(View.GONE);
    }
}
