/*
 * On click, clears the request cache and then the image cache through RequestManager, and then
 * shows a toast on the settings page, with no confirmation step first.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.RequestManager;

class ClearCacheClickListener implements android.view.View.OnClickListener {
    final PageSettings page;

    ClearCacheClickListener(PageSettings settings) {
        page = settings;
    }

    @Override
    public void onClick(View view) {
        RequestManager.cleanAllCache();
        RequestManager.cleanImageCache();
        page.showToast("\u7F13\u5B58\u5DF2\u6E05\u9664");
    }
}
