/*
 * Home page click handler that opens PageSettings through the page's openPage method.
 */
package com.jalvato.xiche.page;

import android.view.View;

class HomeSettingsClickListener implements View.OnClickListener {
    final PageHome page;

    HomeSettingsClickListener(PageHome page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.openPage(PageSettings.class);
    }
}
