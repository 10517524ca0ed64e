/*
 * On click, builds a two-button CustomDialog on the application context whose message embeds the
 * phone number. The negative button only dismisses it, and the positive one dials through the
 * owning page and then dismisses it.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.App;
import com.jalvato.xiche.lib.view.CustomDialog;

class CallHotlineClickListener implements android.view.View.OnClickListener {
    final HotlineCallback owner;
    final String phone;

    CallHotlineClickListener(HotlineCallback callback, String hotline) {
        owner = callback;
        phone = hotline;
    }

    @Override
    public void onClick(View view) {
        CustomDialog customDialog = new CustomDialog(App.context);
        // Both button handlers get this listener and the dialog, so the confirm handler can reach
        // owner.owner.page and phone, and either one can dismiss the dialog.
        customDialog.setTitleText("\u63D0\u793A").setContentText("\u60A8\u786E\u5B9A\u8981\u62E8\u6253\u5BA2\u670D\u7535\u8BDD\n" + phone + "\u5417\uFF1F").setNegativeButton("\u53D6\u6D88", new CancelCallClickListener(this, customDialog)).setPositiveButton("\u786E\u5B9A", new ConfirmCallClickListener(this, customDialog)).show();
    }
}
