/*
 * On click, compares the current version string with the latest one from ImageLoader. When they
 * are equal it shows a toast, and otherwise it shows the dialog passed in by the settings page.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.ImageLoader;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.view.CustomDialog;

class CheckUpdateClickListener implements android.view.View.OnClickListener {
    final PageSettings page;
    final CustomDialog dialog;

    CheckUpdateClickListener(PageSettings settings, CustomDialog customDialog) {
        page = settings;
        dialog = customDialog;
    }

    @Override
    public void onClick(View view) {
        // equals is called on the current version, so that value must not be null.
        if (ImageLoader.getCurrentVersion().equals(ImageLoader.getLatestVersion())) {
            page.showToast(page.getString(R.string.page_settings_no_update_alert));
        } else {
            dialog.show();
        }
    }
}
