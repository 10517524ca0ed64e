/*
 * Start button handler that fetches available events and lets GuideOrderCheckCallback choose the
 * next page from them.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.api.Event;

class GuideStartClickListener implements View.OnClickListener {
    final PageGuide page;

    GuideStartClickListener(PageGuide page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        Event.getAvailableEvents(new GuideOrderCheckCallback(this));
    }
}
