/*
 * On click, opens a two-button CustomDialog. The negative handler only dismisses it, and the
 * positive handler sends the logout request. Both handlers get this listener so they can reach the
 * settings page.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.App;
import com.jalvato.xiche.lib.view.CustomDialog;

class LogoutClickListener implements android.view.View.OnClickListener {
    final PageSettings page;

    LogoutClickListener(PageSettings settings) {
        page = settings;
    }

    @Override
    public void onClick(View view) {
        CustomDialog customDialog = new CustomDialog(App.context);
        customDialog.setTitleText("\u63D0\u793A").setContentText("\u60A8\u786E\u5B9A\u8981\u9000\u51FA\u5417\uFF1F").setNegativeButton("\u53D6\u6D88", new CancelDialogListener(this, customDialog)).setPositiveButton("\u786E\u5B9A", new LogoutConfirmListener(this, customDialog)).show();
    }
}
