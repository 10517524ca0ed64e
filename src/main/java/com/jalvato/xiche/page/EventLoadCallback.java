/*
 * Shows the first available event or, with an empty list, opens the home page directly. Otherwise
 * only the first event's snapshot is loaded; the image tap goes to WalletEntryClickListener and
 * the close button to HomeEntryClickListener.
 */
package com.jalvato.xiche.page;

import java.util.ArrayList;

import com.jalvato.net.Callback;
import com.jalvato.net.ImageLoader;
import com.jalvato.xiche.lib.api.Event;

class EventLoadCallback implements Callback {
    final PageEvent event;

    EventLoadCallback(PageEvent event) {
        this.event = event;
    }

    @Override
    public void onResult(Object result) {
        ArrayList<Event> list = (ArrayList<Event>) result;
        if (list.size() > 0) {
            Event item = list.get(0);
            ImageLoader.load(event.eventImage, item.snapshot);
            event.eventImage.setOnClickListener(new WalletEntryClickListener(this));
            event.closeButton.setOnClickListener(new HomeEntryClickListener(this));
        } else {
            event.openPage(PageHome.class, 0, 0, 0);
        }
    }
}
