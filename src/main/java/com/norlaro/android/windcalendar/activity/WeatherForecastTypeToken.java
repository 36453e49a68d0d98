package com.norlaro.android.windcalendar.activity;

import com.norlaro.android.windcalendar.weather.Forecast;
import com.google.gson.b.a;

import java.util.ArrayList;

class WeatherForecastTypeToken extends a<ArrayList<Forecast>> {
    final WeatherDetailActivity activity;

    WeatherForecastTypeToken(WeatherDetailActivity activity) {
        this.activity = activity;
    }
}
