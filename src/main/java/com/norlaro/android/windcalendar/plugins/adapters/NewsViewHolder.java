/*
 * Wraps a news row view and looks up its title text view once at construction, so each bind only
 * sets text on it.
 */
package com.norlaro.android.windcalendar.plugins.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;

public class NewsViewHolder extends RecyclerView.ViewHolder {
	public TextView titleView;
	
    public NewsViewHolder(View itemView) {
        super(itemView);
        
        titleView = ((TextView) itemView.findViewById(R.id.newsTitle));
    }

}
