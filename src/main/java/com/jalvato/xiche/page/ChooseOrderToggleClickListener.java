/*
 * Select-all toggle: if not every order is selected it selects all, otherwise it clears the
 * selection.
 */
package com.jalvato.xiche.page;

import android.view.View;

class ChooseOrderToggleClickListener implements View.OnClickListener {
    final PageInvoice_ChooseOrder page;

    ChooseOrderToggleClickListener(PageInvoice_ChooseOrder page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (!page.allSelected()) {
            page.selectAll();
        } else {
            page.deselectAll();
        }
    }
}
