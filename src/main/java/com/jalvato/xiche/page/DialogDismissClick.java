/*
 * Dismisses the given custom dialog on tap; the WalletRechargeListener reference is kept alongside
 * it, but the click acts only on the dialog.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

class DialogDismissClick implements View.OnClickListener {
    final WalletRechargeListener outer;
    final CustomDialog dialog;

    DialogDismissClick(WalletRechargeListener outer, CustomDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
