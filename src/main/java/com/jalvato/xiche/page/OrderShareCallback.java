/*
 * Sets up the detail page's action button from a share URL result: a non-empty URL makes it a
 * visible 分享 button that opens the share dialog, null or empty hides it.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.Callback;

class OrderShareCallback implements Callback {
    final PageOrderDetail page;

    OrderShareCallback(PageOrderDetail page) {
        this.page = page;
    }

    @Override
    public void onResult(Object result) {
        String url = (String) result;
        if (url != null && !url.isEmpty()) {
            page.actionButton.setVisibility(View.VISIBLE);
            page.actionButton.setText("分享");
            page.actionButton.setOnClickListener(new OrderShareClickListener(this));
        } else {
            page.actionButton.setVisibility(View.GONE);
        }
    }
}
