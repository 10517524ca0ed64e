/*
 * Stores the loaded vehicle list on the car chooser page, then signals the optional follow-up
 * callback with null, so the follow-up must read page.vehicles itself.
 */
package com.jalvato.xiche.page;

import java.util.ArrayList;

import com.jalvato.net.Callback;

class CarListLoadCallback implements Callback {
    final PageCarListChoose page;
    final Callback callback;

    CarListLoadCallback(PageCarListChoose page, Callback callback) {
        this.page = page;
        this.callback = callback;
    }

    @Override
    public void onResult(Object result) {
        page.vehicles = (ArrayList) result;
        if (this.callback != null) {
            this.callback.onResult(null);
        }
    }
}
