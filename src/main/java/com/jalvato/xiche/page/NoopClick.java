/*
 * Click listener whose handler has no body, so a tap on its view triggers no action.
 */
package com.jalvato.xiche.page;

import android.view.View;

class NoopClick implements View.OnClickListener {
    final PageYanche page;

    NoopClick(PageYanche page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        // 不执行操作
    }
}
