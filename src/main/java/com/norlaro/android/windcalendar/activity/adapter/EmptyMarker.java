/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norlaro.android.windcalendar.activity.adapter;

class EmptyMarker {

}
