/*
 * Handles a tap on one car row: copies that CarInfo into the shared selectedCar, then closes the
 * car chooser page.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.api.CarInfo;

class CarItemClick implements View.OnClickListener {
    final PageCarListChoose page;
    final CarInfo item;

    CarItemClick(PageCarListChoose page, CarInfo item) {
        this.page = page;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        PageCarListChoose.selectedCar.setCar(item);
        page.close();
    }
}
