/*
 * Shows a toast when price loading fails and changes nothing else, so the spinners and shared
 * pricing keep their state.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class PriceLoadFailCallback implements Callback {
    final PageXiche page;

    PriceLoadFailCallback(PageXiche page) {
        this.page = page;
    }

    @Override
    public void onResult(Object result) {
        page.showToast("\u83b7\u53d6\u4ef7\u683c\u5931\u8d25");
    }
}
