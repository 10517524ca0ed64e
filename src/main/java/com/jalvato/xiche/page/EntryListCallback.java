/*
 * Receives the available events list and forwards it to the entry page's openNextPage. When a user
 * is logged in, user info is fetched first; the success and failure paths both pass the same list
 * on.
 */
package com.jalvato.xiche.page;

import java.util.ArrayList;

import com.jalvato.net.Callback;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.api.Event;

class EntryListCallback implements Callback {
    final EntryLoadCallback outer;

    EntryListCallback(EntryLoadCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Object result) {
        final ArrayList<Event> list = (ArrayList<Event>) result;
        if (UserApi.isLoggedIn())
            UserApi.getUserInfo(
                    new EntryListSuccessCallback(this, list)
                    , new EntryListFallbackCallback(this, list)
            );
        else outer.entry.openNextPage(list);
    }
}
