/*
 * Stores a newly loaded order list on the page and prunes the shared static selectedOrderIds to
 * ids still in that list, then calls an optional follow-up callback with null.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.Order;

import java.util.ArrayList;
import java.util.Iterator;

class ChooseOrderLoadCallback implements Callback {
    final PageInvoice_ChooseOrder page;
    final Callback callback;

    ChooseOrderLoadCallback(PageInvoice_ChooseOrder page, Callback callback) {
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        page.orders = (ArrayList<Order>) result;

        // Ids are gathered first so each selection is tested with contains, e.g. orders 3 and 5
        // with selection 3 and 7 leaves only 3.
        ArrayList<Integer> ids = new ArrayList<>();
        for (Order order : page.orders) {
            ids.add(order.id);
        }

        // drop selections whose order is no longer listed
        Iterator<Integer> iterator = PageInvoice_ChooseOrder.selectedOrderIds.iterator();
        while (iterator.hasNext()) {
            if (!ids.contains(iterator.next())) {
                iterator.remove();
            }
        }

        // A null callback is allowed.
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
