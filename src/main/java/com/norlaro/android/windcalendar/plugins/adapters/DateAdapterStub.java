/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norlaro.android.windcalendar.plugins.adapters;

class DateAdapterStub {
}
