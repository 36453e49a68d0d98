/*
 * Looks each weather description up by exact text in the night or day map, then by the characters
 * it contains, and buckets AQI strings by numeric range. The one-argument overload reads the clock
 * and delegates to the two-argument one.
 */
package com.norlaro.android.windcalendar.weather;

import com.norlaro.android.windcalendar.R;

import java.util.Calendar;
import java.util.Map;

/**
 * A static class that maps weather descriptions and AQI values to icon resources.
 */
public class WeatherIcons {

    private static Map<String, Integer> iconMap = new WeatherIconMap();

    private static Map<String, Integer> nightIconMap = new NightWeatherIconMap();

    /**
     * Names of the hot cities.
     */
    public static final String[] hotCities = new String[] { "北京", "张家口", "杭州","朔州"};

    /**
     * Gets the icon resource for the given weather description.
     *
     *
     * @return weather icon id
     */
    public static int getWeatherIcon(String weatherString) {
        // Hours 6 through 19 inclusive count as day, so 19:59 uses the day map and 20:00 the night
        // map; the device's default time zone decides the hour.
        int hourNow = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        boolean isNight = false;
        if(hourNow >= 6 && hourNow <= 19) {
            isNight = false;
        } else {
            isNight = true;
        }
        return getWeatherIcon(weatherString, isNight);
    }

    /**
     * 通过天气描述获取WeatherIcon
     * @param weatherString 天气描述
     * @param isNight true 为晚上，false为白天
     * @return 天气描述对应的icon id
     */
    public static int getWeatherIcon(String weatherString, boolean isNight) {
        Integer icon = 0;
        if(isNight) {
            // A missing or zero night entry falls back to the day entry, so only the seven
            // night-map descriptions get night icons.
            icon = nightIconMap.get(weatherString);
            if(icon == null || icon == 0) {
                icon = iconMap.get(weatherString);
            }
        } else {
            icon = iconMap.get(weatherString);
        }
        // Descriptions in neither map are matched by character in this order, so text holding both
        // 雪 and 雨 gets the snow icon; anything unmatched gets weather_day_0, or weather_day_1 at
        // night.
        if (icon == null || icon == 0) {
            if (weatherString.contains("雪")) {
                icon = R.drawable.weather_day_14;
            } else if (weatherString.contains("雨") && !weatherString.contains("云")) {
                icon = R.drawable.weather_day_7;
            } else if (weatherString.contains("尘")) {
                icon = R.drawable.weather_day_20;
            } else if (weatherString.contains("雾")) {
                icon = R.drawable.weather_day_18;
            } else {
                if(isNight) {
                    icon = R.drawable.weather_day_1;
                } else {
                    icon = R.drawable.weather_day_0;
                }
            }
        }
        return icon;
    }

    /**
     * 获取AQI指数对应的图标
     * @param aqiString AQI指数
     * @return 对应的图标id
     */
    public static int getAqiIcon(String aqiString) {
        Integer icon = 0;
        // Null or the literal text "null" returns 0; any other string must parse as a decimal
        // integer.
        if(aqiString != null && !"null".equals(aqiString)) {
            int aqiInt = Integer.valueOf(aqiString);
            // Each bound is exclusive: 49 gives aqi_bg_1, 120 gives aqi_bg_3, and 300 or more
            // gives aqi_bg_6.
            if(aqiInt < 50) {
                icon = R.drawable.aqi_bg_1;
            } else if(aqiInt < 100) {
                icon = R.drawable.aqi_bg_2;
            } else if(aqiInt < 150) {
                icon = R.drawable.aqi_bg_3;
            } else if (aqiInt < 200) {
                icon = R.drawable.aqi_bg_4;
            } else if (aqiInt < 300) {
                icon = R.drawable.aqi_bg_5;
            } else {
                icon = R.drawable.aqi_bg_6;
            }
        }
        return icon;
    }
}
