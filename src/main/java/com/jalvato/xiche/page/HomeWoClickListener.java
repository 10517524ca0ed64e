/*
 * Home page click handler that opens PageWo through the page's openPage method.
 */
package com.jalvato.xiche.page;

import android.view.View;

class HomeWoClickListener implements View.OnClickListener {
    final PageHome page;

    HomeWoClickListener(PageHome page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.openPage(PageWo.class);
    }
}
