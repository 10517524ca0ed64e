/*
 * Runs on registration success: it dismisses the progress dialog, shows a toast, pops the page
 * stack back to PageLogin, sets needRefresh on the register page and then opens PageLogin. data is
 * ignored.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.App;
import com.jalvato.net.Callback;

class RegisterSuccessCallback implements Callback {
    final RegisterClickListener owner;
    final ProgressDialog dialog;

    RegisterSuccessCallback(RegisterClickListener listener, ProgressDialog progressDialog) {
        owner = listener;
        dialog = progressDialog;
    }


    @Override
    public void onResult(Object data) {
        dialog.dismiss();
        owner.page.showToast("\u6CE8\u518C\u6210\u529F");
        App.popTo(PageLogin.class);
        owner.page.needRefresh = true;
        owner.page.openPage(PageLogin.class);
    }
}
