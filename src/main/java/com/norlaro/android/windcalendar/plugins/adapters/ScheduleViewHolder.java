/*
 * Caches a schedule row's three text views so ScheduleAdapter skips repeated lookups.
 */
package com.norlaro.android.windcalendar.plugins.adapters;

import android.widget.TextView;

class ScheduleViewHolder {
	TextView titleView;
	TextView dateView;
	TextView timeView;
}
