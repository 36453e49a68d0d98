/*
 * Declares an empty package-private class with no members.
 */
package com.norlaro.android.windcalendar.net.probe;

class ProbeBase {
}
