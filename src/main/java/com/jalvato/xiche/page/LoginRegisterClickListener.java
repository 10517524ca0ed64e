/*
 * Login page click handler that opens PageRegister with the flow_in_up entry and keep animations.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.R;

class LoginRegisterClickListener implements View.OnClickListener {
    final PageLogin page;

    LoginRegisterClickListener(PageLogin page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        page.openPage(PageRegister.class, 0,
                R.anim.flow_in_up, R.anim.keep);
    }
}
