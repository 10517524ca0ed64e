/*
 * Passes the detail order to PageOrder_Evaluate's static field, which is set before that page
 * opens.
 */
package com.jalvato.xiche.page;

import android.view.View;

class OrderEvaluateClickListener implements View.OnClickListener {
    final PageOrderDetail page;

    OrderEvaluateClickListener(PageOrderDetail page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        PageOrder_Evaluate.order = PageOrderDetail.order;
        page.openPage(PageOrder_Evaluate.class);
    }
}
