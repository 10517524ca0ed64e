/*
 * List row for one order showing vehicle number, status, time range and price. For an order whose
 * status equals the completed text, the status is filled in later by OrderCompletedCallback after
 * Share.getLatestSnapshot answers. Any other status is shown as it is.
 */
package com.jalvato.xiche.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Order;
import com.jalvato.xiche.lib.api.Share;

import java.math.BigDecimal;

public class OrderItemView extends RelativeLayout {
    protected TextView vehicleNumText;
    /**
     * Protected access lets OrderCompletedCallback, in the same package, set this view's text and
     * color when the snapshot arrives.
     */
    protected TextView statusText;
    protected TextView periodText;
    protected TextView priceText;

    public OrderItemView(Context context) {
        this(context, null);
    }

    public OrderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_order_item, this, true);
        setBackgroundColor(Color.WHITE);
        vehicleNumText = (TextView) findViewById(R.id.txt_vehicleNum);
        statusText = (TextView) findViewById(R.id.txt_status);
        periodText = (TextView) findViewById(R.id.txt_period);
        priceText = (TextView) findViewById(R.id.txt_price);
    }

    public void setContent(Order order) {
        vehicleNumText.setText(order.car.carNumber);
        // order.status must be non-null. Until the callback runs, the status view keeps whatever
        // text it showed before.
        if (order.status.equals("已完成")) {
            Share.getLatestSnapshot(new OrderCompletedCallback(this,order));
        }
        else {
            statusText.setText(order.status);
        }
        periodText.setText(order.getTimeRangeText());
        // The price is rounded half up to two decimals.
        priceText.setText(String.format("%s", order.payment.price.setScale(2, BigDecimal.ROUND_HALF_UP)));
    }
}
