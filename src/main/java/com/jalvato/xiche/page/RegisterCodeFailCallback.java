/*
 * Failure path of sending a registration code: it clears the counting flag and resets the send
 * button, shows one message for the REGISTERED error and a general one for anything else, and
 * returns focus to the phone field.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class RegisterCodeFailCallback implements Callback {
    final SendCodeClickListener owner;

    RegisterCodeFailCallback(SendCodeClickListener listener) {
        owner = listener;
    }

    @Override
    public void onResult(Object data) {
        // data must be a non-null String. A null throws in the switch, and another type fails the
        // cast.
        owner.page.counting = false;
        owner.page.resetVerifyButton();
        String error = (String) data;
        // Any other error string gets the generic toast.
        switch (error) {
            case "REGISTERED":
                owner.page.showToast("\u8BE5\u624B\u673A\u53F7\u5DF2\u88AB\u6CE8\u518C");
                break;
            default:
                owner.page.showToast("\u53D1\u9001\u9A8C\u8BC1\u7801\u5931\u8D25");
                break;
        }
        owner.page.phoneEdit.requestFocus();
    }
}
