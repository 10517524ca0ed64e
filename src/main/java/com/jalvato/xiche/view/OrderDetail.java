/*
 * Vertical summary of an order: car board, time range, address, price, remarks and whether
 * interior cleaning is included. One setContent fills it from an Order and reads every field
 * without checks. The other fills it from an OrderRequest, updating car, time and address only
 * when they are present and leaving the earlier text otherwise. Both do nothing for a null
 * argument.
 */
package com.jalvato.xiche.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Order;
import com.jalvato.xiche.lib.api.OrderRequest;
import com.jalvato.xiche.lib.view.CarBoard;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

public class OrderDetail extends LinearLayout {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private CarBoard carBoard;
    private TextView periodText;
    private TextView positionText;
    private TextView remarksText;
    private TextView cleanOptionText;
    private TextView priceText;

    public OrderDetail(Context context) {
        this(context, null);
    }

    public OrderDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_order_detail, this, true);
        setOrientation(VERTICAL);

        carBoard=(CarBoard) findViewById(R.id.carBoard);
        periodText = (TextView)findViewById(R.id.txt_period);
        positionText = (TextView)findViewById(R.id.txt_position);
        remarksText = (TextView)findViewById(R.id.txt_remarks);
        cleanOptionText = (TextView)findViewById(R.id.txt_cleanOption);
        priceText = (TextView)findViewById(R.id.txt_price);
    }

    public void setContent(Order order) {
        if (order != null) {
            carBoard.setContent(order.car);
            periodText.setText(order.getTimeRangeText());
            positionText.setText(order.address.address);
            // The price is rounded half up to two decimals, so 30 shows as 30.00.
            priceText.setText(String.format("%s", order.payment.price.setScale(2, BigDecimal.ROUND_HALF_UP)));
            remarksText.setText(order.remarks);
            // cleanInterior is shown as yes or no text.
            cleanOptionText.setText(order.cleanInterior ? "是" : "否");
        }
    }

    public void setContent(OrderRequest order) {
        if (order != null) {
            // Car and address are skipped when missing or empty, so those fields keep their
            // previous text.
            if (order.getCar() != null&&!order.getCar().isEmpty()) {
                carBoard.setContent(order.getCar());
            }
            // The time text needs both ends, so with only a start time the period stays as it was.
            if (order.getStartTime() != null && order.getEndTime() != null) {
                periodText.setText(order.getTimeText());
            }
            if (order.getAddress() != null && !order.getAddress().isEmpty()) {
                positionText.setText(order.getAddress().address);
            }
            // Remarks, the clean option and the amount are written on every call, unlike the
            // guarded fields above; the amount must be non-null.
            remarksText.setText(order.remarks);
            cleanOptionText.setText(order.cleanInterior ? "是" : "否");
            priceText.setText(String.format("%s", order.amount.setScale(2, BigDecimal.ROUND_HALF_UP)));
        }
    }
}
