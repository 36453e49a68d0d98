/*
 * Declares an empty package-private type with no fields or methods.
 */
package com.norlaro.android.windcalendar.weather.city;

class CityMarker {
}
