/*
 * Failure callback for logout. It ignores data and only shows a toast on the settings page,
 * reached through owner.owner.page.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class LogoutFailCallback implements Callback {
    final LogoutConfirmListener owner;

    LogoutFailCallback(LogoutConfirmListener listener) {
        owner = listener;
    }


    @Override
    public void onResult(Object data) {
        owner.owner.page.showToast("\u9000\u51FA\u5931\u8D25");
    }
}
