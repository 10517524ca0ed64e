/*
 * Opens the detail page's share dialog at the bottom, reaching the page through the callback that
 * set this listener.
 */
package com.jalvato.xiche.page;

import android.view.View;

class OrderShareClickListener implements View.OnClickListener {
    final OrderShareCallback parent;

    OrderShareClickListener(OrderShareCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.page.shareDialog.showAtBottom();
    }
}
