/*
 * Handles a successful user-info fetch by opening the next entry page with the event list captured
 * earlier; the user-info result itself is ignored.
 */
package com.jalvato.xiche.page;

import java.util.ArrayList;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.Event;

class EntryListSuccessCallback implements Callback {
    final EntryListCallback outer;
    final ArrayList<Event> list;

    EntryListSuccessCallback(EntryListCallback outer, ArrayList<Event> list) {
        this.outer = outer;
        this.list = list;
    }

    @Override
    public void onResult(Object result) {
        outer.outer.entry.openNextPage(list);
    }
}
