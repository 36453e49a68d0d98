/*
 * Maps some weather descriptions to night drawables; any key missing here falls back to the day
 * map inside WeatherIcons.getWeatherIcon.
 */
package com.norlaro.android.windcalendar.weather;

import com.norlaro.android.windcalendar.R;

import java.util.HashMap;

final class NightWeatherIconMap extends HashMap<String, Integer> {

	NightWeatherIconMap() {
		put("晴", R.drawable.weather_night_0);
		put("阴", R.drawable.weather_night_1);
		put("阵雪", R.drawable.weather_night_13);
		put("雾", R.drawable.weather_night_18);
		put("沙城暴", R.drawable.weather_night_20);
		put("大雨", R.drawable.weather_night_29);
		put("阵雨", R.drawable.weather_night_3);
	}
}
