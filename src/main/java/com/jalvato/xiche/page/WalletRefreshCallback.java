/*
 * Redraws the wallet page once its loads finish; the result value passed in is ignored.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;

class WalletRefreshCallback implements Callback {
    final PageWo_Wallet wallet;

    WalletRefreshCallback(PageWo_Wallet wallet) {
        this.wallet = wallet;
    }

    @Override
    public void onResult(Object result) {
        wallet.renderWallet();
    }
}
