/*
 * Account screen. initView fills the portrait, phone and nickname from the static UserApi fields
 * at the moment it runs, and gives each menu row a listener that holds this page. The hotline
 * button gets no listener here. Instead, this page is passed to HotlineCallback when
 * ServiceDetail.getDetailList is requested, and that class can reach callButton because the field
 * is package-visible.
 */
package com.jalvato.xiche.page;

import android.view.View;
import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.api.ServiceDetail;
import com.jalvato.xiche.lib.view.Portrait;
import com.jalvato.xiche.lib.view.TopBar;

public class PageWo extends App {

    private TopBar topBar;
    private Portrait portrait;

    private View profileButton;


    private TextView phoneText;
    private TextView usernameText;


    private View orderButton;

    private View vehicleInfoButton;

    private View invoiceButton;

    private View couponButton;

    private View shareButton;

    private View feedbackButton;

    /**
     * Package-visible, unlike the other buttons, so classes in this package that are given this
     * page can reach it.
     */
    View callButton;


    private View aboutButton;


    public PageWo() {
        layoutId = R.layout.page_wo;
    }


    @Override
    public void initView() {
        topBar = findViewById(R.id.topBar);

        topBar.setTitle("我的");
        topBar.setGoBackButtonAvailable(true);


        profileButton = findViewById(R.id.btn_user_profile);
        profileButton.setOnClickListener(new OpenProfileClickListener(this));

        portrait = findViewById(R.id.portrait);
        // The portrait is keyed by UserApi.phone as read here, so a later change to that field
        // only shows after initView runs again.
        portrait.setPortrait(UserApi.phone);

        phoneText = findViewById(R.id.txt_phone);
        phoneText.setText(UserApi.phone);

        usernameText = findViewById(R.id.txt_username);
        usernameText.setText(UserApi.nickname);


        orderButton = findViewById(R.id.btn_order);
        orderButton.setOnClickListener(new OpenOrderListClickListener(this));


        vehicleInfoButton = findViewById(R.id.btn_vehicle_info);
        vehicleInfoButton.setOnClickListener(new OpenCarListClickListener(this));


        invoiceButton = findViewById(R.id.btn_invoice);
        invoiceButton.setOnClickListener(new OpenInvoiceChooseClickListener(this));


        couponButton = findViewById(R.id.btn_coupon);
        couponButton.setOnClickListener(new OpenWalletClickListener(this));


        shareButton = findViewById(R.id.btn_share);
        shareButton.setOnClickListener(new OpenSharePopupListener(this));


        feedbackButton = findViewById(R.id.btn_feedback);
        // The feedback row is wired to OpenFaqClickListener.
        feedbackButton.setOnClickListener(new OpenFaqClickListener(this));


        callButton = findViewById(R.id.btn_call);

        // Only the page is passed on; callButton is never given a click listener in this method.
        ServiceDetail.getDetailList(new HotlineCallback(this));


        aboutButton = findViewById(R.id.btn_about);
        aboutButton.setOnClickListener(new OpenAboutClickListener(this));
    }

}
