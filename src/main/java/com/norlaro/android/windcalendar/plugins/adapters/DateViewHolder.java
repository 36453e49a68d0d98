/*
 * Caches a reminder row's title, date and time views for DateAdapter's recycled rows.
 */
package com.norlaro.android.windcalendar.plugins.adapters;

import android.widget.TextView;

class DateViewHolder {
	TextView titleView;
	TextView dateView;
	TextView timeView;
}
