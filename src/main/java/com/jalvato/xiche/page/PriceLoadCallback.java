/*
 * Stores the loaded price info in PageXiche's shared pricing, hides the three loading spinners and
 * fills the three price labels; the interior price is shown unscaled.
 */
package com.jalvato.xiche.page;

import android.view.View;

import java.math.BigDecimal;

import com.jalvato.net.Callback;
import com.jalvato.xiche.lib.api.PriceInfo;

class PriceLoadCallback implements Callback {
    final PageXiche page;

    PriceLoadCallback(PageXiche page) {
        this.page = page;
    }

    @Override
    public void onResult(Object result) {
        PageXiche.pricing = (PriceInfo) result;
        page.additionProgress.setVisibility(View.GONE);
        page.originalPriceProgress.setVisibility(View.GONE);
        page.priceProgress.setVisibility(View.GONE);
        page.additionPriceText.setText(String.valueOf(PageXiche.pricing.interior));
        page.originalPriceText.setText(String.format("%s", PageXiche.pricing.original.setScale(2, BigDecimal.ROUND_HALF_UP)));
        // Shown price is current plus interior only when cleanInterior is set, rounded half-up to
        // 2 places: current 30, interior 10 gives 40.00; 29.995 becomes 30.00.
        page.priceText.setText(String.format("%s", PageXiche.pricing.current.add(PageXiche.currentOrder.cleanInterior ? PageXiche.pricing.interior : BigDecimal.ZERO).setScale(2, BigDecimal.ROUND_HALF_UP)));
    }
}
