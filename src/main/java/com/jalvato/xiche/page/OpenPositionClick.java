/*
 * Opens the position page with the same animations as the car chooser, after handing it the
 * current order through its static field.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.R;

class OpenPositionClick implements View.OnClickListener {
    final PageXiche page;

    OpenPositionClick(PageXiche page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        PagePosition.order = PageXiche.currentOrder;
        page.openPage(PagePosition.class, 0, R.anim.slide_in_right_delay, R.anim.scale_down);
    }
}
