/*
 * Click handler that only shows the CustomDialog it was built with, for the order detail page.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class OrderDetailDialogClickListener implements View.OnClickListener {
    final PageOrderDetail page;
    final CustomDialog dialog;

    OrderDetailDialogClickListener(PageOrderDetail page, CustomDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.show();
    }
}
