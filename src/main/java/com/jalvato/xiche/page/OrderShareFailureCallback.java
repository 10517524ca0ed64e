/*
 * When sharing fails it closes the progress dialog and shows a could-not-reach-server toast; the
 * action button is left as it was.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.Callback;

class OrderShareFailureCallback implements Callback {
    final PageOrderDetail page;
    final ProgressDialog dialog;

    OrderShareFailureCallback(PageOrderDetail page, ProgressDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object result) {
        dialog.dismiss();
        page.showToast("暂时无法连接到服务器，请稍后再试");
    }
}
