/*
 * Counts one finished wallet load on the shared Counter and ignores the result. next fires only
 * when the count equals 2, so a third increment would not fire it again.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;
import com.jalvato.xiche.account.Counter;

class WalletFinishCallback implements Callback {
    final PageWo_Wallet wallet;
    final Counter helper;
    final Callback next;

    WalletFinishCallback(PageWo_Wallet wallet, Counter helper, Callback next) {
        this.wallet = wallet;
        this.helper = helper;
        this.next = next;
    }

    @Override
    public void onResult(Object result) {
        helper.increment();
        // 两项加载都完成后再回调
        if (helper.getCount() == 2 && next != null) {
            next.onResult(null);
        }
    }
}
