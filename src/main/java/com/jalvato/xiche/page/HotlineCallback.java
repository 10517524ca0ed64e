/*
 * Takes a phone number string and, only when it is non-null and non-empty, sets a
 * CallHotlineClickListener for it on the PageWo call button.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class HotlineCallback implements Callback {
    final PageWo page;

    HotlineCallback(PageWo wo) {
        page = wo;
    }

    @Override
    public void onResult(Object data) {
        String phone = (String) data;
        if (phone != null && !phone.isEmpty()) {
            page.callButton.setOnClickListener(new CallHotlineClickListener(this, phone));
        }
    }
}
