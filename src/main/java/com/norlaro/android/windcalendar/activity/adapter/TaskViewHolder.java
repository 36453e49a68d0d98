/*
 * Caches the six child views of a task row so recycled rows skip repeated lookups.
 */
package com.norlaro.android.windcalendar.activity.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class TaskViewHolder {
	NetworkImageView icon;
	TextView title;
	TextView subtitle;
	TextView statusText;
	TextView actionText;
	TextView pointsText;
}
