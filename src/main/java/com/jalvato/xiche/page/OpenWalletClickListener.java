/*
 * Click handler that opens PageWo_Wallet from PageWo and ignores the clicked view.
 */
package com.jalvato.xiche.page;

import android.view.View;

class OpenWalletClickListener implements android.view.View.OnClickListener {
    final PageWo page;

    OpenWalletClickListener(PageWo wo) {
        page = wo;
    }


    @Override
    public void onClick(View view) {
        page.openPage(PageWo_Wallet.class);
    }
}
