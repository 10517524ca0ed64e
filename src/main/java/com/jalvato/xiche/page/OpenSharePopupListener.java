/*
 * Click listener on the me page that opens a share popup at the bottom of the screen, built from
 * the static App.context rather than from the clicked view.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.App;
import com.jalvato.xiche.view.SharePopup;

class OpenSharePopupListener implements android.view.View.OnClickListener {
    final PageWo page;

    OpenSharePopupListener(PageWo wo) {
        page = wo;
    }


    @Override
    public void onClick(View view) {
        // A new share popup is made on every click.
        SharePopup sharePopup = new SharePopup(App.context);
        sharePopup.showAtBottom();
    }
}
