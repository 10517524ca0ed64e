/*
 * Order confirmation screen. It shows the order held in the static pendingOrder and hands
 * submission to SubmitOrderClickListener. initView fills OrderDetail from whatever pendingOrder
 * holds when it runs, and close clears it so a later visit does not show an old order.
 */
package com.jalvato.xiche.page;

import android.view.View;

import com.jalvato.net.App;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.OrderRequest;
import com.jalvato.xiche.lib.view.TopBar;
import com.jalvato.xiche.view.OrderDetail;

public class PageSubmitOrder extends App {
    /**
     * Static, so it is set from outside and outlives any one instance of the page; close resets it
     * to null.
     */
    public static OrderRequest pendingOrder = null;


    private TopBar topBar;

    private OrderDetail orderDetail;

    private View submitButton;


    public PageSubmitOrder() {
        layoutId = R.layout.page_submit_order;
    }


    @Override
    public void close() {
        pendingOrder = null;

        super.close();
    }


    @Override
    public boolean goBack() {
        boolean action = super.goBack();

        // Applied after super.goBack, so the page leaves with a slide-in-left and slide-out-right
        // animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        return action;
    }


    @Override
    public void initView() {
        topBar = findViewById(R.id.topBar);

        topBar.setTitle("提交订单");
        topBar.setGoBackButtonAvailable(true);

        orderDetail = findViewById(R.id.orderDetail);
        orderDetail.setContent(pendingOrder);

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new SubmitOrderClickListener(this));
    }

}
