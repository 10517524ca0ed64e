/*
 * Stores the loaded list in the wallet page's coupons, then counts one finished load on the shared
 * Counter; next fires with null only at a count of exactly 2. The list is stored before counting,
 * so next can read it.
 */
package com.jalvato.xiche.page;

import java.util.ArrayList;

import com.jalvato.net.Callback;
import com.jalvato.xiche.account.Counter;

class WalletListLoadCallback implements Callback {
    final PageWo_Wallet wallet;
    final Counter helper;
    final Callback next;

    WalletListLoadCallback(PageWo_Wallet wallet, Counter helper, Callback next) {
        this.wallet = wallet;
        this.helper = helper;
        this.next = next;
    }

    @Override
    public void onResult(Object result) {
        wallet.coupons = (ArrayList) result;
        helper.increment();
        // 两项加载都完成后再回调
        if (helper.getCount() == 2 && next != null) {
            next.onResult(null);
        }
    }
}
