/*
 * Flips the interior-clean switch, copies its state into the current order and recomputes the
 * shown price with the same formula as PriceLoadCallback.
 */
package com.jalvato.xiche.page;

import android.view.View;

import java.math.BigDecimal;

class PriceRefreshClick implements View.OnClickListener {
    final PageXiche page;

    PriceRefreshClick(PageXiche page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // Before prices load the tap is ignored entirely, so the switch cannot change.
        if (PageXiche.pricing != null) {
            page.optionSwitch1.toggle();
            PageXiche.currentOrder.cleanInterior = page.optionSwitch1.isChecked();
            page.priceText.setText(String.format("%s", PageXiche.pricing.current.add(PageXiche.currentOrder.cleanInterior ? PageXiche.pricing.interior : BigDecimal.ZERO).setScale(2, BigDecimal.ROUND_HALF_UP)));
        }
    }
}
