/*
 * Binds a list of UnionTaskItem to rows of icon, name and description, reusing any row the view
 * passes back. The icon is fetched by its url through NetWorkImageView, and the position serves as
 * the row id.
 */
package com.daldarix.upsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldarix.upsdk.R;
import com.daldarix.upsdk.entity.UnionTaskItem;
import com.daldarix.upsdk.net.NetWorkImageView;

import java.util.List;

/**
 * The union task rows: icon, name and description.
 */
public class TaskListAdapter extends BaseAdapter {
	private List<UnionTaskItem> items;
	private Context context;

	public TaskListAdapter(List<UnionTaskItem> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflated once per new row. A reused row keeps its child views, and the icon, name and
		// description are all set again below, so nothing from the item it showed before remains.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.ups_item_union_task, null);
		}
		UnionTaskItem item = items.get(position);
		((NetWorkImageView) convertView.findViewById(R.id.ups_iv_union_icon)).loadImage(item.getUrl());
		((TextView) convertView.findViewById(R.id.ups_tv_union_name)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.ups_tv_union_desc)).setText(item.getDesc());
		return convertView;
	}
}
