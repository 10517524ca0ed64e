/*
 * Like RechargeDoneCallback, but it also refreshes the owning page's balance label from
 * UserApi.balance, so that balance must already be updated when this runs.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;
import com.jalvato.xiche.account.UserApi;

class RechargeQueryCallback implements Callback {
    final WalletRechargeListener outer;

    RechargeQueryCallback(WalletRechargeListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Object result) {
        if (outer.dialog.isShowing())
            outer.dialog.dismiss();
        outer.owner.page.showToast("\u5145\u503c\u6210\u529f");
        outer.owner.page.balanceText.setText(String.valueOf(UserApi.balance));
    }
}
