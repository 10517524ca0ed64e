/*
 * Row view for one order in an invoice list. It shows the car number, time range and amount paid,
 * and keeps the order for the caller to read. Its selected state is tied to its checkbox, so
 * isSelected and setSelected read and write the check mark.
 */
package com.jalvato.xiche.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvato.xiche.R;
import com.jalvato.xiche.lib.api.Order;

import java.math.BigDecimal;

public class InvoiceItemView extends RelativeLayout {
    private TextView carNumberText;
    private TextView periodText;
    private TextView paidText;
    private CheckBox checkBox;

    /**
     * Holds the order last passed to setContent, and is null until then.
     */
    public Order order;

    public InvoiceItemView(Context context) {
        this(context, null);
    }

    public InvoiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_invoice_item, this, true);
        setBackgroundColor(Color.WHITE);
        checkBox = (CheckBox) findViewById(R.id.chk);
        carNumberText = (TextView) findViewById(R.id.txt_carNumber);
        periodText = (TextView) findViewById(R.id.txt_period);
        paidText = (TextView) findViewById(R.id.txt_actuallyPaid);
    }

    /**
     * Reports the checkbox state as the selection, so a box ticked by tapping and one set through
     * setSelected both read back as selected.
     */
    @Override
    public boolean isSelected() {
        return checkBox.isChecked();
    }

    public void setContent(Order order) {
        this.order = order;
        // Both string resources are format patterns, and the car number or the paid amount fills
        // the placeholder.
        carNumberText.setText(String.format(getContext().getString(R.string.view_invoice_item_car_number), order.car.carNumber));
        periodText.setText(order.getTimeRangeText());
        // The paid amount is rounded half up to two decimals before formatting, so 19.5 shows as
        // 19.50.
        paidText.setText(String.format(getContext().getString(R.string.view_invoice_item_actuallyPaid), order.payment.actuallyPaid.setScale(2, BigDecimal.ROUND_HALF_UP)));
    }

    /**
     * Does not call super, so the View's own selected flag and drawable state stay unchanged.
     */
    @Override
    public void setSelected(boolean selected) {
        checkBox.setChecked(selected);
    }
}
