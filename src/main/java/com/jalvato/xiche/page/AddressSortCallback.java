/*
 * Receives a list of addresses, stores it in the static PageAddressListChoose.addresses field and
 * sorts it in place with AltItemDescComparator, then signals the optional next callback.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

import java.util.ArrayList;
import java.util.Collections;

class AddressSortCallback implements Callback {
    final PageAddressListChoose page;
    final Callback callback;

    AddressSortCallback(PageAddressListChoose choose, Callback next) {
        page = choose;
        callback = next;
    }

    @Override
    public void onResult(Object data) {
        PageAddressListChoose.addresses = (ArrayList) data;
        Collections.sort(PageAddressListChoose.addresses, new AltItemDescComparator(this));
        // The next callback receives null, not the list, so it must read the sorted static field.
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
