/*
 * Runs when the request for a verification code succeeds: it shows a toast on the page, reached
 * through the SendCodeClickListener that sent the request, and records which phone the code went
 * to.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class RegisterCodeSuccessCallback implements Callback {
    final SendCodeClickListener owner;
    /**
     * The number as it stood when the request was sent, not the phone field's current text, so a
     * later edit of the field shows up as a mismatch.
     */
    final String phone;

    RegisterCodeSuccessCallback(SendCodeClickListener listener, String sentPhone) {
        owner = listener;
        phone = sentPhone;
    }

    @Override
    public void onResult(Object data) {
        owner.page.showToast("\u53D1\u9001\u9A8C\u8BC1\u7801\u6210\u529F");
        // Remembers the phone the code went to; registration is refused if the phone field no
        // longer matches it.
        owner.page.codePhone = phone;
        // Focus jumps to the code field only when both password fields are already filled.
        if (!owner.page.passwdEdit.getText().toString().equals("") && !owner.page.repeatEdit.getText().toString().equals("")) {
            owner.page.verifyEdit.requestFocus();
        }
    }
}
