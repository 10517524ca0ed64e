/*
 * Order history screen with five status tabs and pull-to-refresh. updateTabs colours the tab
 * chosen by the static selectedTab and sets statusFilter. renderOrders then lists each order whose
 * status passes that filter, and each row opens its details through OrderDetailClick. Orders are
 * loaded from UserApi by loadOrders, which wraps its listener in OrderListCallback. Because
 * selectedTab is static, the chosen tab carries over to new page instances until goBack resets it
 * to 0.
 */
package com.jalvato.xiche.page;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvato.net.App;
import com.jalvato.net.Callback;
import com.jalvato.xiche.R;
import com.jalvato.xiche.account.UserApi;
import com.jalvato.xiche.lib.api.Order;
import com.jalvato.xiche.lib.api.Share;
import com.jalvato.xiche.lib.view.TopBar;
import com.jalvato.xiche.view.ImagePopup;
import com.jalvato.xiche.view.OrderItemView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;

public class PageWo_OrderList extends App {

    /**
     * Tab index from 0 to 4. Any other value leaves every tab in the default colour and
     * statusFilter unchanged.
     */
    static int selectedTab = 0;

    private LinearLayout orderContainer;

    private TextView allTab;
    private TextView unpaidTab;
    private TextView acceptedTab;
    private TextView reviewTab;
    TextView doneTab;


    ImagePopup orderFilter;

    TopBar topBar;


    protected DisplayMetrics displayMetrics;


    /**
     * Stays null until updateTabs first runs. renderOrders calls isEmpty on it, so updateTabs has
     * to run before any render, as it does in initView.
     */
    String statusFilter = null;
    /**
     * Null before the first load, and renderOrders draws nothing while it is null.
     */
    ArrayList<Order> orders = null;



    public PageWo_OrderList() {
        layoutId = R.layout.page_orders;
    }


    void loadOrders(Callback listener) {
        UserApi.getOrderList(new OrderListCallback(this, listener));
    }



    final void renderOrders() {
        orderContainer.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Converts 10 dp to pixels, for example 30 px at density 3.0. It becomes the top margin of
        // every order row, and it reads displayMetrics, which is set in initView.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);

        params.setMargins(0, margin, 0, 0);

        if (null != orders) {
            for (Object o : orders) {
                Order order = (Order) o;

                // An empty filter lets every order through; otherwise the check is a substring
                // match. For example, the tab 2 filter 待接单已接单洗车中 admits status 已接单, and a status
                // of "" passes any filter.
                if (!statusFilter.isEmpty()  &&  !statusFilter.contains(order.status))
                    continue;

                OrderItemView view = new OrderItemView(context);
                view.setContent(order);

                view.setOnClickListener(new OrderDetailClick(this, order));

                orderContainer.addView(view, params);
            }
        }
    }


    final void updateTabs() {
        // All five tabs are first reset to the default colour, so only the selected tab ends up in
        // the theme colour.
        allTab.setTextColor(getResources().getColor(R.color.t_color2));
        unpaidTab.setTextColor(getResources().getColor(R.color.t_color2));
        acceptedTab.setTextColor(getResources().getColor(R.color.t_color2));
        reviewTab.setTextColor(getResources().getColor(R.color.t_color2));
        doneTab.setTextColor(getResources().getColor(R.color.t_color2));

        switch (selectedTab) {
            case 0:
                allTab.setTextColor(getResources().getColor(R.color.app_theme));
                statusFilter = "";
                break;

            case 1:
                unpaidTab.setTextColor(getResources().getColor(R.color.app_theme));
                // Each filter string is matched by contains in renderOrders, not by equality.
                statusFilter = "待付款";
                break;

            case 2:
                acceptedTab.setTextColor(getResources().getColor(R.color.app_theme));
                statusFilter = "待接单已接单洗车中";
                break;

            case 3:
                reviewTab.setTextColor(getResources().getColor(R.color.app_theme));
                statusFilter = "待评价";
                break;

            case 4:
                doneTab.setTextColor(getResources().getColor(R.color.app_theme));
                statusFilter = "已完成";
                break;
        }
    }


    final void refreshOrders() {
        // Only requests the latest Share snapshot with OrderPopupCallback; the order list itself
        // is loaded through loadOrders.
        Share.getLatestSnapshot(new OrderPopupCallback(this));
    }

    @Override
    public boolean goBack() {
        // Resets the static tab, so the next visit opens on the full list.
        selectedTab = 0;

        return super.goBack();
    }



    @Override
    public void initView() {
        // Set first, because renderOrders reads it to compute the row margin.
        displayMetrics = getResources().getDisplayMetrics();


        topBar = findViewById(R.id.topBar);

        topBar.setGoBackButtonAvailable(true);
        topBar.setTitle("我的订单");


        PtrClassicFrameLayout ptrFrame = findViewById(R.id.ptrFrame);
        ptrFrame.setPtrHandler(new OrderRefreshHandler(this));

        orderContainer = findViewById(R.id.orderContainer);




        // The popup is built with this page, and its confirm click goes to
        // FilterPopupConfirmClick.
        orderFilter = new ImagePopup(this);
        orderFilter.setClickListener(new FilterPopupConfirmClick(this));


        allTab = findViewById(R.id.btn_0);
        allTab.setOnClickListener(new FilterAllClick(this));

        unpaidTab = findViewById(R.id.btn_1);
        unpaidTab.setOnClickListener(new FilterNotPaidClick(this));

        acceptedTab = findViewById(R.id.btn_2);
        acceptedTab.setOnClickListener(new FilterAcceptedClick(this));

        reviewTab = findViewById(R.id.btn_3);
        reviewTab.setOnClickListener(new FilterReviewClick(this));

        doneTab = findViewById(R.id.btn_4);
        doneTab.setOnClickListener(new FilterDoneClick(this));

        // Runs before the refresh is posted, so statusFilter is already set when the orders are
        // first rendered.
        updateTabs();


        // Posted so that the automatic refresh starts on the UI thread after initView returns.
        ptrFrame.post(new OrderAutoRefreshTask(this, ptrFrame));
    }

}
