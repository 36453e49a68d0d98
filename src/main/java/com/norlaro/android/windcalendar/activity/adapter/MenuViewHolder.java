/*
 * Caches a menu row's icon and description views for reuse.
 */
package com.norlaro.android.windcalendar.activity.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class MenuViewHolder {
	NetworkImageView icon;
	TextView description;
}
