/*
 * Gson type token for ArrayList<Forecast>, which lets a JSON array deserialize into Forecast
 * objects despite generic type erasure. The activity field is only stored.
 */
package com.norlaro.android.windcalendar.activity;

import com.norlaro.android.windcalendar.weather.Forecast;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class WeatherForecastTypeToken extends TypeToken<ArrayList<Forecast>> {
    final WeatherDetailActivity activity;

    WeatherForecastTypeToken(WeatherDetailActivity activity) {
        this.activity = activity;
    }
}
