/*
 * Calls the entry page's prepare, then opens the login page; the result value passed in is
 * ignored.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class EntryLoginCallback implements Callback {
    final PageEntry entry;

    EntryLoginCallback(PageEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onResult(Object result) {
        entry.prepare();
        entry.openPage(PageLogin.class);
    }
}
