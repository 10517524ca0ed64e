/*
 * Failure callback for registration. It dismisses the progress dialog and then shows one toast
 * each for REGISTERED and CODE_ERROR, and a general toast for any other value.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.Callback;

class RegisterFailCallback implements Callback {
    final RegisterClickListener owner;
    final ProgressDialog dialog;

    RegisterFailCallback(RegisterClickListener listener, ProgressDialog progressDialog) {
        owner = listener;
        dialog = progressDialog;
    }


    @Override
    public void onResult(Object data) {
        dialog.dismiss();
        String error = (String) data;

        // A switch on a String throws NullPointerException when the value is null, so data must be
        // a non-null String.
        switch (error) {
            case "REGISTERED":
                owner.page.showToast("\u8BE5\u624B\u673A\u53F7\u5DF2\u88AB\u6CE8\u518C");
                return;

            case "CODE_ERROR":
                owner.page.showToast("\u9A8C\u8BC1\u7801\u9519\u8BEF");
                return;
        }
        owner.page.showToast("\u6CE8\u518C\u5931\u8D25");
    }
}
