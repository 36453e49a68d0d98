/*
 * Fills a HashMap from weather description to day drawable id at construction; WeatherIcons holds
 * one instance and looks descriptions up by exact string, so any wording not listed here goes to
 * its character-based fallback.
 */
package com.norlaro.android.windcalendar.weather;

import com.norlaro.android.windcalendar.R;

import java.util.HashMap;

final class WeatherIconMap extends HashMap<String, Integer> {

	WeatherIconMap() {
		put("晴", R.drawable.weather_day_0);
		put("多云", R.drawable.weather_day_1);
		put("阴", R.drawable.weather_day_2);
		put("阵雨", R.drawable.weather_day_3);
		put("雷阵雨", R.drawable.weather_day_4);
		put("雷阵雨伴有冰雹", R.drawable.weather_day_5);
		put("雨夹雪", R.drawable.weather_day_6);
		put("小雨", R.drawable.weather_day_7);
		put("中雨", R.drawable.weather_day_8);
		put("大雨", R.drawable.weather_day_9);
		put("暴雨", R.drawable.weather_day_10);
		put("阵雪", R.drawable.weather_day_13);
		put("小雪", R.drawable.weather_day_14);
		put("中雪", R.drawable.weather_day_15);
		put("大雪", R.drawable.weather_day_16);
		put("暴雪", R.drawable.weather_day_17);
		put("雾", R.drawable.weather_day_18);
		put("冻雨", R.drawable.weather_day_19);
		put("沙城暴", R.drawable.weather_day_20);
		// This entry and the next share one drawable, so an icon id cannot be mapped back to a
		// single description.
		put("浮尘", R.drawable.weather_day_29);
		put("霾", R.drawable.weather_day_29);

        put("无",R.drawable.weather_no);
	}
}
