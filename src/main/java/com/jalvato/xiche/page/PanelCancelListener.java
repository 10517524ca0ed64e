/*
 * Closes the page when its dialog is cancelled, so cancelling the panel also leaves the page.
 */
package com.jalvato.xiche.page;

import android.content.DialogInterface;

class PanelCancelListener implements DialogInterface.OnCancelListener {
    final PageYanche page;

    PanelCancelListener(PageYanche page) {
        this.page = page;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        page.close();
    }
}
