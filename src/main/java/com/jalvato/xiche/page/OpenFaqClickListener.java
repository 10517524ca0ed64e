/*
 * Click handler that opens PageFAQ from PageWo and ignores the clicked view.
 */
package com.jalvato.xiche.page;

import android.view.View;

class OpenFaqClickListener implements android.view.View.OnClickListener {
    final PageWo page;

    OpenFaqClickListener(PageWo wo) {
        page = wo;
    }


    @Override
    public void onClick(View view) {
        page.openPage(PageFAQ.class);
    }
}
