/*
 * Shows weather on the home page: the WeatherService result fills a new WeatherView that replaces
 * the container's content.
 */
package com.jalvato.xiche.page;

import android.widget.FrameLayout;

import com.jalvato.net.Callback;
import com.jalvato.xiche.account.WeatherService;
import com.jalvato.xiche.view.WeatherView;

class HomeWeatherCallback implements Callback {
    final PageHome home;
    final FrameLayout layout;

    HomeWeatherCallback(PageHome home, FrameLayout layout) {
        this.home = home;
        this.layout = layout;
    }

    @Override
    public void onResult(Object result) {
        WeatherService service = (WeatherService) result;

        // Clearing first keeps a single view; repeated results would otherwise stack.
        layout.removeAllViews();

        WeatherView weatherView = new WeatherView(home.context);
        weatherView.setContent(service);
        layout.addView(weatherView);
    }
}
