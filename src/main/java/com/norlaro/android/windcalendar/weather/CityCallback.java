package com.norlaro.android.windcalendar.weather;

/**
 * Receives the resolved name and code; the code is empty when no area name matched.
 */
public interface CityCallback {

    /**
     * This method will be called when the user resolved its city code and name.
     *
     * @param cityName
     *            the city name
     * @param cityCode
     *            the city code
     */
    void onCityResolved(String cityName, String cityCode);
}
