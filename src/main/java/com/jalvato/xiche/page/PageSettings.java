/*
 * Settings screen. initView sets the top-bar title and back button, then hands this page to the
 * listeners on the update, clear-cache and logout rows. A single update-prompt dialog is built up
 * front and given to both the check-update listener and the dialog's own yes/no listeners.
 */
package com.jalvato.xiche.page;

import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.view.CustomDialog;
import com.jalvato.xiche.lib.view.TopBar;

public class PageSettings extends App {

    private TopBar topBar;
    private TextView updateView;
    private TextView cleanCacheView;

    public PageSettings() {
        layoutId = R.layout.page_settings;
    }

    @Override
    public void initView() {
        topBar = findViewById(R.id.topBar);

        topBar.setTitle("设置");
        topBar.setGoBackButtonAvailable(true);

        // Built once per initView and passed to CheckUpdateClickListener, DismissUpdateListener
        // and DismissAndActionListener, so all three refer to this same instance.
        CustomDialog dialog = new CustomDialog(context);
        dialog.setTitleText("提示")
                .setContentText("检测到新版本，是否立即更新")
                .setNegativeButton("否", new DismissUpdateListener(this, dialog))
                .setPositiveButton("是", new DismissAndActionListener(this, dialog));

        updateView = findViewById(R.id.update);
        updateView.setOnClickListener(new CheckUpdateClickListener(this, dialog));

        cleanCacheView = findViewById(R.id.cleanCache);
        cleanCacheView.setOnClickListener(new ClearCacheClickListener(this));

        findViewById(R.id.btn_logout).setOnClickListener(new LogoutClickListener(this));
    }

}
