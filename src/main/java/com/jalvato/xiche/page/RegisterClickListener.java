/*
 * Checks the PageRegister form in a fixed order. At the first check that fails, it shows a toast
 * and returns, and for an invalid or empty field it also moves focus there. When every check
 * passes, it shows a progress dialog and sends the registration with the code, password and invite
 * code. The success and failure callbacks both get the dialog so they can dismiss it.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.jalvato.net.App;
import com.jalvato.xiche.account.UserApi;

class RegisterClickListener implements android.view.View.OnClickListener {
    final PageRegister page;
    final EditText inviteCodeField;

    RegisterClickListener(PageRegister register, EditText inviteField) {
        page = register;
        inviteCodeField = inviteField;
    }

    @Override
    public void onClick(View view) {
        ProgressDialog progressDialog;
        String phone = page.phoneEdit.getText().toString();
        // Only the length is checked, so any 11 characters pass, while a 10-character entry fails.
        if (phone.length() != 11) {
            page.showToast("\u8BF7\u586B\u5199\u6709\u6548\u7684\u624B\u673A\u53F7\u7801");
            page.phoneEdit.requestFocus();
            return;
        }
        String code = page.verifyEdit.getText().toString();
        if (code.equals("")) {
            page.showToast("\u8BF7\u8F93\u5165\u9A8C\u8BC1\u7801");
            page.verifyEdit.requestFocus();
            return;
        }
        String password = page.passwdEdit.getText().toString();
        if (password.equals("")) {
            page.showToast("\u8BF7\u8F93\u5165\u5BC6\u7801");
            page.passwdEdit.requestFocus();
            return;
        }
        String repeat = page.repeatEdit.getText().toString();
        if (repeat.equals("")) {
            page.showToast("\u8BF7\u91CD\u590D\u4E00\u904D\u5BC6\u7801");
            page.repeatEdit.requestFocus();
            return;
        }
        // This is reached only when both passwords are non-empty, and a mismatch returns without
        // moving focus.
        if (!repeat.equals(password)) {
            page.showToast("\u4E24\u904D\u5BC6\u7801\u8F93\u5165\u4E0D\u4E00\u81F4\uFF0C\u8BF7\u91CD\u65B0\u8F93\u5165");
            return;
        }
        if (!page.agreeCheck.isChecked()) {
            page.showToast("\u8BF7\u9605\u8BFB\u5E76\u540C\u610F\u8F6F\u4EF6\u8BB8\u53EF\u53CA\u670D\u52A1\u534F\u8BAE");
            return;
        }
        // codePhone holds the phone the last code was sent to. It is unset until a send
        // succeeds, so registering without a sent code stops here.
        if (!phone.equals(page.codePhone)) {
            page.showToast("\u4FEE\u6539\u624B\u673A\u53F7\u540E\uFF0C\u8BF7\u91CD\u65B0\u83B7\u53D6\u9A8C\u8BC1\u7801");
            return;
        }
        // The invite code has no check and is sent as typed, even when it is empty.
        String inviteCode = inviteCodeField.getText().toString();
        progressDialog = new ProgressDialog(App.context);
        progressDialog.setMessage("\u6CE8\u518C\u4E2D\uFF0C\u8BF7\u7A0D\u5019...");
        progressDialog.setIndeterminate(true);
        // Turning off cancel-on-touch-outside keeps a tap outside the dialog from closing it while
        // the request is pending.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        UserApi.registerWithReferee(code, password, inviteCode, new RegisterSuccessCallback(this, progressDialog), new RegisterFailCallback(this, progressDialog));
    }
}
