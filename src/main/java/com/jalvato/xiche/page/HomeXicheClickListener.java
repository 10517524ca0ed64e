/*
 * Home page click handler that opens PageXiche through the page's openPage method.
 */
package com.jalvato.xiche.page;

import android.view.View;

class HomeXicheClickListener implements View.OnClickListener {
    final PageHome page;

    HomeXicheClickListener(PageHome page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.openPage(PageXiche.class);
    }
}
