/*
 * Home page click handler that opens PageYanche through the page's openPage method.
 */
package com.jalvato.xiche.page;

import android.view.View;

class HomeYancheClickListener implements View.OnClickListener {
    final PageHome page;

    HomeYancheClickListener(PageHome page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.openPage(PageYanche.class);
    }
}
