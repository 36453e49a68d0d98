/*
 * Declares an empty class with no fields or methods.
 */
package com.norlaro.android.windcalendar;

class Placeholder {
}
