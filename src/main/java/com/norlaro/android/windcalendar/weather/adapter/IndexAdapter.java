/*
 * ListView adapter over a list of IndexInfos: each row is inflated from item_weather_index and
 * shows the index's title, value and content.
 */
package com.norlaro.android.windcalendar.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.weather.IndexInfos;

import java.util.ArrayList;

/** Today's life indexes: name, level and advice. */
public class IndexAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<IndexInfos> infos;

	public IndexAdapter(Context context, ArrayList<IndexInfos> infos) {
		this.context = context;
		this.infos = infos;
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int position) {
		return infos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids shift whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is and only a missing one is inflated; all three texts
		// are overwritten below, so no old values remain.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_weather_index, parent, false);
		}
		IndexInfos info = infos.get(position);
		((TextView) convertView.findViewById(R.id.index_title)).setText(info.getIndex_title());
		((TextView) convertView.findViewById(R.id.index_value)).setText(info.getIndex_value());
		((TextView) convertView.findViewById(R.id.index_content)).setText(info.getIndex_content());
		return convertView;
	}
}
