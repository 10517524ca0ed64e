/*
 * Button listener bound to one CustomDialog from the settings page; it must be set on a button of
 * that same dialog, since onClick dismisses only the stored reference.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.xiche.lib.view.CustomDialog;

/**
 * Dialog button that only closes the dialog; nothing else happens.
 */
class DismissUpdateListener implements android.view.View.OnClickListener {
    final PageSettings page;
    final CustomDialog dialog;

    DismissUpdateListener(PageSettings settings, CustomDialog customDialog) {
        page = settings;
        dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
