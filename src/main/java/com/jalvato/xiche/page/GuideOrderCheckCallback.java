/*
 * Picks the guide page's next page once events load: any event opens PageEvent, otherwise a
 * logged-in user gets PageHome and others PageLogin, the last sliding in from the left rather than
 * up.
 */
package com.jalvato.xiche.page;

import com.jalvato.net.Callback;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;

import java.util.ArrayList;

class GuideOrderCheckCallback implements Callback {
    final GuideStartClickListener clickListener;

    GuideOrderCheckCallback(GuideStartClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onResult(Object result) {
        // Only the size of the raw ArrayList result is used.
        ArrayList events = (ArrayList) result;
        if (events.size() > 0) {
            clickListener.page.openPage(PageEvent.class, 0,
                    R.anim.flow_in_up, R.anim.keep);
        } else {
            if (UserApi.isLoggedIn()) {
                clickListener.page.openPage(PageHome.class, 0,
                        R.anim.flow_in_up, R.anim.keep);
            } else {
                clickListener.page.openPage(PageLogin.class, 0,
                        R.anim.flow_in_left, R.anim.keep);
            }
        }
    }
}
