/*
 * Feeds a list of Reminder objects to an AdapterView, one row per reminder showing its title and
 * the date and time halves of its date-time string. Rows are reused: a new row is inflated with
 * its three text views cached in a DateViewHolder tag, and later calls read that tag instead of
 * searching the layout again.
 */
package com.norlaro.android.windcalendar.plugins.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.model.Reminder;

import java.util.List;

public class DateAdapter extends BaseAdapter {
	
	/**
	 * Held by reference, so getCount and getView always read the caller's current list.
	 */
	private List<Reminder> dates;
	private Context context;
	
	public DateAdapter(Context context, List<Reminder> dates) {
		this.context = context;
		this.dates = dates;
	}

	@Override
	public int getCount() {
		return dates.size();
	}

	@Override
	public Object getItem(int position) {
		return dates.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DateViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_date_w, null);
			holder = new DateViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.dateView = (TextView) convertView.findViewById(R.id.dateView);
			holder.timeView = (TextView) convertView.findViewById(R.id.timeView);
			convertView.setTag(holder);
		} else {
			holder = (DateViewHolder) convertView.getTag();
		}
		Reminder remin = dates.get(position);
		if (remin != null) {
			// Expects a date-time with a space between date and time, as in the yyyy/M/d HH:mm
			// form; token 0 goes to the date view and token 1 to the time view.
			String[] tempDate = remin.getDateTime().split(" ");
			holder.titleView.setText(remin.getTitle());
			holder.dateView.setText(tempDate[0]);
			holder.timeView.setText(tempDate[1]);
		}
		return convertView;
	}

}
