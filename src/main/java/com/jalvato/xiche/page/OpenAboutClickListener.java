/*
 * Click handler that opens PageAbout from the PageWo page and ignores the clicked view.
 */
package com.jalvato.xiche.page;

import android.view.View;

class OpenAboutClickListener implements android.view.View.OnClickListener {
    final PageWo page;

    OpenAboutClickListener(PageWo wo) {
        page = wo;
    }


    @Override
    public void onClick(View view) {
        page.openPage(PageAbout.class);
    }
}
