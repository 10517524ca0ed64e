/*
 * Sets a completed order row's status once the latest share snapshot arrives. A null or empty
 * result, or an order already shared, shows the completed text in the theme color. Otherwise the
 * row shows the shareable label.
 */
package com.jalvato.xiche.view;

import com.jalvato.net.Callback;
import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Order;

class OrderCompletedCallback implements Callback {
    final OrderItemView itemView;
    final Order order;

    OrderCompletedCallback(OrderItemView itemView, Order order) {
        this.itemView = itemView;
        this.order = order;
    }

    @Override
    public void onResult(Object result) {
        // A non-null result that is not a String throws ClassCastException here.
        if (result==null||((String) result).isEmpty()) {
            itemView.statusText.setTextColor(itemView.getResources().getColor(R.color.app_theme));
            itemView.statusText.setText("已完成");
        }
        else {
            if (!order.shared) {
                // The text color is not set here, so the status keeps whatever color it had
                // before.
                itemView.statusText.setText("可分享");
            } else {
                itemView.statusText.setTextColor(itemView.getResources().getColor(R.color.app_theme));
                itemView.statusText.setText("已完成");
            }
        }
    }
}
