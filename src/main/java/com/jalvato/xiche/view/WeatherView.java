/*
 * Weather panel filled from a WeatherService. It shows today's date, icon and a one-line summary,
 * followed by equal-width forecast columns built as ForecastItemView children.
 */
package com.jalvato.xiche.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvato.xiche.R;
import com.jalvato.xiche.account.WeatherInfo;
import com.jalvato.xiche.account.WeatherService;

import java.text.SimpleDateFormat;

public class WeatherView extends LinearLayout {
    /**
     * Prints the date, two spaces, then the full weekday name in the default locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  EEEE");
    private ImageView weatherIcon;
    private TextView dateText;
    private TextView weatherText;
    private LinearLayout forecastContainer;
    /**
     * Kept so that forecast items are created with the same context as this view.
     */
    private Context context;

    public WeatherView(Context context) {
        this(context, null);
    }

    public WeatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_weather, this, true);
        weatherIcon = (ImageView) findViewById(R.id.img_weather);
        dateText = (TextView) findViewById(R.id.txt_date);
        weatherText = (TextView) findViewById(R.id.txt_weather);
        forecastContainer=(LinearLayout)findViewById(R.id.forecastContainer);
    }

    public void setContent(WeatherService info) {
        // Width 0 with weight 1 makes the columns split the row evenly, so three items take a
        // third each. The same params object is passed to every child.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);


        dateText.setText(dateFormat.format(info.today.updateDate));
        weatherIcon.setImageDrawable(info.today.getWeatherIcon());
        // Builds the summary as the condition, then low-high temperature, then wind direction and
        // power. For example, a low of 12 and a high of 20 appear as 12-20, and the separators
        // include a full-width comma.
        weatherText.setText(info.today.condition + "，" + info.today.lowTemp+"-"+info.today.highTemp +"  "+info.today.windDirection+"，"+info.today.windPower);

        // at most three forecast days, in place of any shown before
        forecastContainer.removeAllViews();
        // Fewer than three forecast entries give fewer columns, and an empty list leaves the
        // container empty.
        for (int i = 0; i < 3&&i<info.forecast.size(); i++) {
            ForecastItemView itemView = new ForecastItemView(context);
            // Each forecast entry is cast to WeatherInfo, so any other type throws
            // ClassCastException.
            itemView.setContent((WeatherInfo) info.forecast.get(i));
            forecastContainer.addView(itemView, lp);
        }
    }

}
