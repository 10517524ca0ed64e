/*
 * Runs on logout success: it shows a toast, clears the session, sets needRefresh on the settings
 * page and then opens PageLogin, ignoring data.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class LogoutSuccessCallback implements Callback {
    final LogoutConfirmListener owner;

    LogoutSuccessCallback(LogoutConfirmListener listener) {
        owner = listener;
    }

    @Override
    public void onResult(Object data) {
        owner.owner.page.showToast("\u9000\u51FA\u6210\u529F");
        owner.owner.page.clearSession();
        owner.owner.page.needRefresh = true;
        owner.owner.page.openPage(PageLogin.class);
    }
}
