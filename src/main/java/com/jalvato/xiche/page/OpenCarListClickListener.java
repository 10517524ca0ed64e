/*
 * Click handler on PageWo that opens PageWo_CarList and ignores the clicked view.
 */
package com.jalvato.xiche.page;

import android.view.View;

class OpenCarListClickListener implements android.view.View.OnClickListener {
    final PageWo page;

    OpenCarListClickListener(PageWo wo) {
        page = wo;
    }

    @Override
    public void onClick(View view) {
        page.openPage(PageWo_CarList.class);
    }
}
