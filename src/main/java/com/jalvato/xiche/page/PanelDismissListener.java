/*
 * Closes the page whenever its dialog is dismissed, whatever caused the dismissal, including
 * direct dismiss calls.
 */
package com.jalvato.xiche.page;

import android.content.DialogInterface;

class PanelDismissListener implements DialogInterface.OnDismissListener {
    final PageYanche page;

    PanelDismissListener(PageYanche page) {
        this.page = page;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        page.close();
    }
}
