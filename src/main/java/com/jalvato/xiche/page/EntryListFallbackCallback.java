/*
 * Handles a failed user-info fetch: sets RequestManager's user id to 0, then still opens the next
 * entry page with the event list, so startup continues either way.
 */
package com.jalvato.xiche.page;

import java.util.ArrayList;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;
import com.jalvato.xiche.lib.api.Event;

class EntryListFallbackCallback implements Callback {
    final EntryListCallback outer;
    final ArrayList<Event> list;

    EntryListFallbackCallback(EntryListCallback outer, ArrayList<Event> list) {
        this.outer = outer;
        this.list = list;
    }

    @Override
    public void onResult(Object result) {
        RequestManager.setUserId(0);
        outer.outer.entry.openNextPage(list);
    }
}
