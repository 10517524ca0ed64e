/*
 * Shows an error toast on the FAQ page when loading fails, then calls the optional follow-up
 * callback with null so the caller's flow still finishes.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class FaqErrorCallback implements Callback {
    final PageFAQ page;
    final Callback callback;

    FaqErrorCallback(PageFAQ faq, Callback end) {
        page = faq;
        callback = end;
    }

    @Override
    public void onResult(Object result) {
        page.showToast("数据获取出现问题，请稍后再试");
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
