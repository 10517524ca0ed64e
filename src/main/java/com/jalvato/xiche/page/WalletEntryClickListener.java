/*
 * Opens the wallet page for a logged-in user. Any other user is sent to login, with the wallet
 * stored as the page to show next.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;

class WalletEntryClickListener implements View.OnClickListener {
    final EventLoadCallback host;

    WalletEntryClickListener(EventLoadCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (UserApi.isLoggedIn()) {
            // Calls App.popTo for the home page and then PageWo before opening the wallet with an
            // upward slide-in animation.
            App.popTo(PageHome.class, 0);
            App.popTo(PageWo.class, 0);
            host.event.openPage(PageWo_Wallet.class, 0, R.anim.flow_in_up, R.anim.keep);
        }
        else {
            PageLogin.nextPage = PageWo_Wallet.class;
            host.event.openPage(PageLogin.class);
        }
    }
}
