/*
 * Toggles one order row on click, keeping the row's selected state and the shared static
 * selectedOrderIds list in step, then has the page refresh its select-all control and total.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.api.Order;
import com.jalvato.xiche.view.InvoiceItemView;

class ChooseOrderItemClickListener implements View.OnClickListener {
    final PageInvoice_ChooseOrder page;
    final InvoiceItemView itemView;
    final Order item;

    ChooseOrderItemClickListener(
            PageInvoice_ChooseOrder page,
            InvoiceItemView itemView,
            Order item) {
        this.page = page;
        this.itemView = itemView;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (itemView.isSelected()) {
            itemView.setSelected(false);
            // The Integer cast picks remove(Object), so the id is removed by value, not used as a
            // list index.
            PageInvoice_ChooseOrder.selectedOrderIds.remove((Integer) item.id);
        } else {
            itemView.setSelected(true);
            PageInvoice_ChooseOrder.selectedOrderIds.add(item.id);
        }

        page.updateSelectAll();
        page.updateTotal();
    }
}
