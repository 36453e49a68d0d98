/*
 * Feeds a list of Record objects to an AdapterView, one row per record with its title plus the two
 * halves of its summary string. Rows are inflated once with their three text views cached in a
 * ScheduleViewHolder tag; recycled rows reuse that holder and only get new text.
 */
package com.norlaro.android.windcalendar.plugins.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.model.Record;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.ArrayList;

public class ScheduleAdapter extends BaseAdapter {
	private DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy/M/d HH:mm");
	
	private ArrayList<Record> events;
	private Context context;
	
	public ScheduleAdapter(Context context, ArrayList<Record> events) {
		this.context = context;
		this.events = events;
	}

	@Override
	public int getCount() {
		return events.size();
	}

	@Override
	public Object getItem(int position) {
		return events.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScheduleViewHolder holder = null;
		if (convertView == null) {
			// Inflated without a parent; the holder is attached as the tag so the else branch can
			// recover it.
			convertView = View.inflate(context, R.layout.item_sch_w, null);
			holder = new ScheduleViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.dateView = (TextView) convertView.findViewById(R.id.dateView);
			holder.timeView = (TextView) convertView.findViewById(R.id.timeView);
			convertView.setTag(holder);
		} else {
			holder = (ScheduleViewHolder) convertView.getTag();
		}
		Record remin = events.get(position);
		if (remin != null) {
			// The summary must contain a space: the part before the first space goes to the date
			// view and the next part to the time view, and anything after a second space is
			// dropped.
			String[] tempDate = remin.getSummary().split(" ");
			holder.titleView.setText(remin.getTitle());
			holder.dateView.setText(tempDate[0]);
			holder.timeView.setText(tempDate[1]);
		}
		return convertView;
	}

}
