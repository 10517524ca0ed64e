/*
 * After a recharge completes, dismisses the recharge dialog only if it is still showing, then
 * shows a toast on the owning page.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class RechargeDoneCallback implements Callback {
    final WalletRechargeListener outer;

    RechargeDoneCallback(WalletRechargeListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Object result) {
        if (outer.dialog.isShowing())
            outer.dialog.dismiss();
        outer.owner.page.showToast("\u5145\u503c\u6210\u529f");
    }
}
