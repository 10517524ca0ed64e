/*
 * Flips the second option switch and copies its checked state into the current order's saveAddress
 * flag.
 */
package com.jalvato.xiche.page;

import android.view.View;

class ToggleOptionClick implements View.OnClickListener {
    final PageXiche page;

    ToggleOptionClick(PageXiche page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.optionSwitch2.toggle();
        PageXiche.currentOrder.saveAddress = page.optionSwitch2.isChecked();
    }
}
