/*
 * Ignores its result and asks the FAQ page to render its FAQ list again.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class FaqRefreshCallback implements Callback {
    final PageFAQ page;

    FaqRefreshCallback(PageFAQ faq) {
        page = faq;
    }

    @Override
    public void onResult(Object result) {
        page.renderFaqs();
    }
}
