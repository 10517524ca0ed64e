/*
 * Inflates a forecast column and fills it from a WeatherInfo: the weekday name of its update date,
 * its weather icon, and its low and high temperatures.
 */
package com.jalvato.xiche.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvato.xiche.R;
import com.jalvato.xiche.account.WeatherInfo;

import java.text.SimpleDateFormat;

/**
 * One forecast column showing the weekday, an icon, and the low and high temperature joined
 * with "~".
 */
public class ForecastItemView extends LinearLayout {
    /**
     * EEEE formats the full weekday name in the default locale; each item creates its own
     * formatter instance.
     */
    private SimpleDateFormat dayFormat=new SimpleDateFormat("EEEE");
    TextView dayOfWeekText;
    ImageView weatherIcon;
    TextView tempText;

    public ForecastItemView(Context context) {
        this(context, null);
    }

    public ForecastItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_weather_forecast, this, true);

        dayOfWeekText=(TextView)findViewById(R.id.txt_dayOfWeek);
        tempText=(TextView)findViewById(R.id.txt_temp);
        weatherIcon=(ImageView)findViewById(R.id.img_weather);
    }

    public void setContent(WeatherInfo info) {
        // The weekday comes from the entry's updateDate field, not from its position in the
        // forecast list.
        dayOfWeekText.setText(dayFormat.format(info.updateDate));
        // Temperatures are joined as they are, so a low of 12 and a high of 20 show as 12~20.
        tempText.setText(info.lowTemp+"~"+info.highTemp);
        weatherIcon.setImageDrawable(info.getWeatherIcon());
    }
}
