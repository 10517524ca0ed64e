/*
 * Wallet screen. It shows the user's balance and coupons. loadWallet starts a coupon-list request
 * and a user-info request, and gives both of them the same Counter and the caller's listener.
 * renderWallet writes the balance and rebuilds one CouponItemView per coupon, with a hint when
 * there are none. initView shows a ProgressBar and loads when the local coupons count differs from
 * UserApi.couponIds; otherwise it renders straight away.
 */
package com.jalvato.xiche.page;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.Counter;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.api.Coupon;
import com.jalvato.xiche.lib.view.TopBar;
import com.jalvato.xiche.view.CouponItemView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PageWo_Wallet extends App {

    TextView balanceText;
    private LinearLayout couponContainer;
    private View chargeButton;


    /**
     * Raw list of Coupon that starts empty for each new page. renderWallet casts every element.
     */
    ArrayList coupons = new ArrayList();


    public PageWo_Wallet() {
        layoutId = R.layout.page_wo_wallet;
    }


    private void loadWallet(Callback listener) {
        // A single Counter is shared by all three callbacks for the two requests, together with
        // the same listener.
        Counter counter = new Counter();

        UserApi.getCouponList(new WalletListLoadCallback(this, counter, listener));
        UserApi.getUserInfo(new WalletCompleteCallback(this, counter, listener), new WalletFinishCallback(this, counter, listener));
    }

    final void renderWallet() {
        // Rounded half-up to two decimals, so 12.345 shows as 12.35 and 7 shows as 7.00.
        balanceText.setText(String.format("%s", UserApi.balance.setScale(2, BigDecimal.ROUND_HALF_UP)));

        couponContainer.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // One dp is truncated to whole pixels before being multiplied. At density 1.5 it gives 1
        // px, so the "10 dp" margins come out as 10 px rather than 15.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        // Top and bottom margins of 10 units and a right margin of 20, with no left margin; at
        // density 2.0 that is 20, 40 and 20 px.
        params.setMargins(0, margin * 10, margin * 20, margin * 10);

        for (Object o : coupons) {
            CouponItemView item = new CouponItemView(context);
            item.setContent((Coupon) o);

            couponContainer.addView(item, params);
        }

        // Zero children here means coupons was empty, because any ProgressBar placed by initView
        // was removed at the start of this method.
        if (couponContainer.getChildCount() == 0) {
            TextView hint = new TextView(context);
            hint.setText("没有可用的优惠券");
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            hint.setTextColor(getResources().getColor(R.color.t_color2));
            hint.setGravity(Gravity.CENTER_HORIZONTAL);
            hint.setPadding(0, margin * 10, 0, margin * 10);

            couponContainer.addView(hint, params);
        }
    }

    @Override
    public void initView() {
        TopBar topBar = findViewById(R.id.topBar);

        topBar.setTitle("我的钱包");
        topBar.setGoBackButtonAvailable(true);


        couponContainer = findViewById(R.id.couponContainer);

        balanceText = findViewById(R.id.txt_balance);

        chargeButton = findViewById(R.id.btn_charge);
        chargeButton.setOnClickListener(new WalletRechargeClick(this));


        // The spinner replaces the old content until WalletRefreshCallback, passed through
        // loadWallet, receives the result.
        if (null == coupons  ||  coupons.size() != UserApi.couponIds.size()) {
            couponContainer.removeAllViews();
            couponContainer.addView(new ProgressBar(context));

            loadWallet(new WalletRefreshCallback(this));
        }
        else {
            renderWallet();
        }
    }

}
