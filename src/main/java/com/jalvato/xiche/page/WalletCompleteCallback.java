/*
 * One of the wallet load callbacks that share a Counter: each increments it, and whichever brings
 * it to exactly 2 calls next once with null; the result is ignored.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;
import com.jalvato.xiche.account.Counter;

class WalletCompleteCallback implements Callback {
    final PageWo_Wallet wallet;
    final Counter helper;
    final Callback next;

    WalletCompleteCallback(PageWo_Wallet wallet, Counter helper, Callback next) {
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
