/*
 * Replaces the weather container's content with a centered 16sp message chosen from the string
 * error code passed as the result.
 */
package com.jalvato.xiche.page;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvato.net.Callback;
import com.jalvato.xiche.R;

class HomeWeatherErrorCallback implements Callback {
    final PageHome home;
    final FrameLayout layout;

    HomeWeatherErrorCallback(PageHome home, FrameLayout layout) {
        this.home = home;
        this.layout = layout;
    }

    @Override
    public void onResult(Object result) {
        // A null result makes the switch below throw NullPointerException.
        String errorCode = (String) result;

        TextView view = new TextView(home.context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(home.getResources().getColor(R.color.t_color2));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        // -1 means location service unavailable, -2 and -3 a region code problem, -4 and -5 a
        // weather data problem; any other code matches no case and the view keeps no text.
        switch (errorCode) {
            case "-1":
                view.setText("位置服务不可用");
                break;
            case "-2":
            case "-3":
                view.setText("获取地区编码出现问题");
                break;
            case "-4":
            case "-5":
                view.setText("获取天气数据出现问题");
                break;
        }

        layout.removeAllViews();
        layout.addView(view, params);
    }
}
