package com.norlaro.android.windcalendar.activity.adapter;

import android.widget.TextView;

/**
 * Holds the single text view of an extended task row, cached in its tag.
 */
class ExtendViewHolder {
	TextView text;
}
