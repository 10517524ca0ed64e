/*
 * Handles a successful FAQ load by storing the result list on the page, then calls the optional
 * follow-up callback with null.
 */
package com.jalvato.xiche.page;

import java.util.ArrayList;

import com.jalvato.net.Callback;

class FaqLoadCallback implements Callback {
    final PageFAQ page;
    final Callback callback;

    FaqLoadCallback(PageFAQ faq, Callback end) {
        page = faq;
        callback = end;
    }

    @Override
    public void onResult(Object result) {
        // This is an unchecked cast: a null result is stored as null, and a result of any other
        // type throws ClassCastException before the follow-up runs.
        page.faqs = (ArrayList) result;
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
