/*
 * Row view for one Baidu map search suggestion, showing a point of interest's name and address.
 */
package com.jalvato.xiche.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.jalvato.xiche.R;

public class LocationSuggestItemView extends RelativeLayout {
    private TextView nameText;
    private TextView addressText;

    public LocationSuggestItemView(Context context) {
        this(context, null);
    }

    public LocationSuggestItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_location_suggest_item, this, true);
        nameText = (TextView) findViewById(R.id.name);
        addressText = (TextView) findViewById(R.id.position);
    }

    /**
     * Returns this so that creating and filling a row fit in one expression.
     */
    public LocationSuggestItemView setPoi(PoiInfo poi) {
        nameText.setText(poi.name);
        addressText.setText(poi.address);
        return this;
    }

}
