/*
 * Sends the click through the host's event to the home page for a logged-in user, and to the login
 * page otherwise.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.account.UserApi;

class HomeEntryClickListener implements View.OnClickListener {
    final EventLoadCallback host;

    HomeEntryClickListener(EventLoadCallback host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (UserApi.isLoggedIn()) {
            host.event.openPage(PageHome.class);
        }
        else {
            host.event.openPage(PageLogin.class);
        }
    }
}
