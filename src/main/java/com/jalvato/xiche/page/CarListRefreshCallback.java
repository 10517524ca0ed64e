/*
 * Redraws the car chooser's vehicle list once a load completes; the result value passed in is
 * ignored.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class CarListRefreshCallback implements Callback {
    final PageCarListChoose page;

    CarListRefreshCallback(PageCarListChoose page) {
        this.page = page;
    }

    @Override
    public void onResult(Object result) {
        page.renderVehicles();
    }
}
