package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class SendCodeFailCallback2 implements Callback {
    final SendCodeClickListener owner;

    SendCodeFailCallback2(SendCodeClickListener listener) {
        owner = listener;
    }

    @Override
    public void onResult(Object data) {
        // data must be a non-null String. A null throws at hashCode, and another type fails the
        // cast.
        int errorIndex = -1;
        owner.page.agreed = false;
        owner.page.resetVerifyButton();
        String error = (String) data;
        // The hash only narrows the match; equals confirms it. Any other error string gets the
        // generic toast.
        switch (error.hashCode()) {
            case -1384838526:
                if (error.equals("REGISTERED")) {
                    errorIndex = 0;
                }
                break;
        }
        switch (errorIndex) {
            case 0:
                owner.page.showToast("\u8BE5\u624B\u673A\u53F7\u5DF2\u88AB\u6CE8\u518C");
                break;
            default:
                owner.page.showToast("\u53D1\u9001\u9A8C\u8BC1\u7801\u5931\u8D25");
                break;
        }
        owner.page.phoneEdit.requestFocus();
    }
}
