package com.norlaro.android.windcalendar.weather;

import java.util.HashMap;

/**
 * Night icons for seven descriptions only; all others fall back to WeatherIconMap.
 */
final class NightWeatherIconMap extends HashMap<String, Integer> {

	NightWeatherIconMap() {
		put("晴", 2130837745);
		put("阴", 2130837746);
		put("阵雪", 2130837747);
		put("雾", 2130837748);
		put("沙城暴", 2130837749);
		put("大雨", 2130837750);
		put("阵雨", 2130837751);
	}
}
