package com.norlaro.android.windcalendar.weather;

import java.util.HashMap;

/**
 * Day icons keyed by exact description; 浮尘 and 霾 share one icon. These are also used at night when
 * NightWeatherIconMap has no entry.
 */
final class WeatherIconMap extends HashMap<String, Integer> {

	WeatherIconMap() {
		put("晴", 2130837725);
		put("多云", 2130837726);
		put("阴", 2130837735);
		put("阵雨", 2130837738);
		put("雷阵雨", 2130837739);
		put("雷阵雨伴有冰雹", 2130837740);
		put("雨夹雪", 2130837741);
		put("小雨", 2130837742);
		put("中雨", 2130837743);
		put("大雨", 2130837744);
		put("暴雨", 2130837727);
		put("阵雪", 2130837728);
		put("小雪", 2130837729);
		put("中雪", 2130837730);
		put("大雪", 2130837731);
		put("暴雪", 2130837732);
		put("雾", 2130837733);
		put("冻雨", 2130837734);
		put("沙城暴", 2130837736);
		put("浮尘", 2130837737);
		put("霾", 2130837737);

        put("无",2130837752);
	}
}
