/*
 * Opens the car chooser with slide-in and scale-down animations, first pointing its shared
 * selectedCar at the current order so the pick lands there.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.R;

class OpenCarListClick implements View.OnClickListener {
    final PageXiche page;

    OpenCarListClick(PageXiche page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        PageCarListChoose.selectedCar = PageXiche.currentOrder;
        page.openPage(PageCarListChoose.class, 0, R.anim.slide_in_right_delay, R.anim.scale_down);
    }
}
