/*
 * Ends a successful login: it closes the dialog, drops the user id unless remember is ticked,
 * marks the page logged in, opens PageLogin.nextPage and resets that target to PageHome.
 */
package com.jalvato.xiche.page;

import android.app.ProgressDialog;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;
import com.jalvato.xiche.R;

class LoginSuccessCallback implements Callback {
    final LoginSubmitClickListener parent;
    final ProgressDialog dialog;

    LoginSuccessCallback(LoginSubmitClickListener parent, ProgressDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onResult(Object result) {
        // Login success
        parent.page.showToast("登录成功");
        dialog.dismiss();

        if (!parent.page.rememberCheck.isChecked())
            RequestManager.setUserId(-1); // do not save

        parent.page.loggedIn = true;

        // For the wallet target, PageHome and PageWo are removed before the wallet opens.
        if (PageLogin.nextPage == PageWo_Wallet.class) {
            App.removePage(PageHome.class, 0);
            App.removePage(PageWo.class, 0);
            parent.page.openPage(PageWo_Wallet.class, 0,
                    R.anim.flow_in_up, R.anim.keep);
        } else {
            parent.page.openPage(PageLogin.nextPage, 0,
                    R.anim.flow_in_up, R.anim.keep);
        }
        // Reset after opening, so a later login defaults to PageHome unless something sets
        // nextPage again.
        PageLogin.nextPage = PageHome.class;
    }
}
