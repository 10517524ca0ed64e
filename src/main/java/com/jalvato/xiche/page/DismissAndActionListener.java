/*
 * Positive-button handler for a settings dialog. It dismisses the dialog first and then starts the
 * update through ImageLoader with the application context.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.App;
import com.jalvato.net.ImageLoader;
import com.jalvato.xiche.lib.view.CustomDialog;

class DismissAndActionListener implements android.view.View.OnClickListener {
    final PageSettings page;
    final CustomDialog dialog;

    DismissAndActionListener(PageSettings settings, CustomDialog customDialog) {
        page = settings;
        dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ImageLoader.startUpdate(App.context);
    }
}
