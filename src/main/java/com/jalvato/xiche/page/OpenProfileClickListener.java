/*
 * Click handler on PageWo that opens PageWo_Profile and ignores the clicked view.
 */
package com.jalvato.xiche.page;

import android.view.View;

class OpenProfileClickListener implements android.view.View.OnClickListener {
    final PageWo page;

    OpenProfileClickListener(PageWo wo) {
        page = wo;
    }

    @Override
    public void onClick(View view) {
        page.openPage(PageWo_Profile.class);
    }
}
