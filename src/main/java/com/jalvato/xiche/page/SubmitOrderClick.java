/*
 * Validates the current wash order and moves it to submission. Checks run in order (pricing
 * loaded, address, car, both times), and the first failure shows a toast and stops; a missing time
 * also reopens the period picker. On success the amount is fixed, and the order goes straight to
 * PageSubmitOrder when its position was confirmed, otherwise through PagePosition2, which is told
 * to return to PageSubmitOrder.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.R;
import com.jalvato.xiche.view.PeriodPickerDialog;

import java.math.BigDecimal;

class SubmitOrderClick implements View.OnClickListener {
    final PageXiche page;
    final PeriodPickerDialog dialog;

    SubmitOrderClick(PageXiche page, PeriodPickerDialog dialog) {
        this.page = page;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (PageXiche.pricing == null) {
            page.showToast("\u6682\u65f6\u65e0\u6cd5\u83b7\u53d6\u5230\u62a5\u4ef7\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
        } else if (PageXiche.currentOrder.getAddress().isEmpty()) {
            page.showToast("\u8bf7\u9009\u62e9\u6d17\u8f66\u5730\u70b9");
        } else if (PageXiche.currentOrder.getCar().isEmpty()) {
            page.showToast("\u8bf7\u8f93\u5165\u8f66\u724c\u53f7");
        } else if (PageXiche.currentOrder.getStartTime() == null || PageXiche.currentOrder.getEndTime() == null) {
            page.showToast("\u8bf7\u9009\u62e9\u6d17\u8f66\u65f6\u95f4");
            dialog.show();
        } else {
            // Same price rule as the labels: current plus interior only when cleanInterior is set,
            // rounded half-up to 2 places, so the amount matches the shown price.
            PageXiche.currentOrder.amount = PageXiche.pricing.current.add(PageXiche.currentOrder.cleanInterior ? PageXiche.pricing.interior : BigDecimal.ZERO).setScale(2, BigDecimal.ROUND_HALF_UP);
            PageSubmitOrder.pendingOrder = PageXiche.currentOrder;
            if (PageXiche.currentOrder.positionConfirmed) {
                page.openPage(PageSubmitOrder.class, 0, R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                PagePosition2.returnTo = PageSubmitOrder.class;
                PagePosition2.order = PageXiche.currentOrder;
                page.openPage(PagePosition2.class, 0, R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }
    }
}
