/*
 * Feeds a list of PacketInfo to an AdapterView, with one inflated row per entry that shows only
 * its title. The position doubles as the row id, and rows are reused when the view hands one back.
 */
package com.daldarix.upsdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldarix.upsdk.R;
import com.daldarix.upsdk.entity.PacketInfo;

import java.util.ArrayList;

/**
 * The red packets of the home grid, one title each.
 */
public class PacketAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference as passed in, so changes to the caller's list show after the adapter is
	 * told the data changed.
	 */
	private ArrayList<PacketInfo> items;

	public PacketAdapter(Context context, ArrayList<PacketInfo> items) {
		this.context = context;
		this.items = items;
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
		// A recycled row already holds this layout, so only the title text is set again.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.ups_item_packet, null);
		}
		((TextView) convertView.findViewById(R.id.ups_tv_packet_title)).setText(items.get(position).getTitle());
		return convertView;
	}
}
