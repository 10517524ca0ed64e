/*
 * Vehicle-inspection page. initView sets up the top bar, whose button gets NoopClick, and then at
 * once shows a prompt dialog. The dialog cannot be closed by touching outside it, and its cancel
 * and dismiss events go to PanelCancelListener and PanelDismissListener, both holding this page.
 */
package com.jalvato.xiche.page;

import android.view.WindowManager;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.view.CustomDialog;
import com.jalvato.xiche.lib.view.TopBar;

public class PageYanche extends App {

    private TopBar topBar;


    public PageYanche() {
        layoutId = R.layout.page_yanche;
    }



    @Override
    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        topBar = findViewById(R.id.topBar);

        topBar.setTitle("代办验车");
        topBar.setGoBackButtonAvailable(true);
        topBar.setTextButton("常用地址", new NoopClick(this));


        CustomDialog dialog = new CustomDialog(context, R.style.CustomDialogStyle);

        dialog.setTitleText("提示");
        dialog.setContentText("此功能暂未开放");

        // With outside touches disabled, the dialog can only be closed by cancelling or dismissing
        // it, and those events go to the two listeners below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new PanelCancelListener(this));
        dialog.setOnDismissListener(new PanelDismissListener(this));

        dialog.show();
    }

}
