/*
 * Binds MenuItem entries to list rows that show a description and a remote icon. The constructor
 * takes the image loader from the VolleyManager singleton once. getView reuses recycled rows
 * through a MenuViewHolder tag, then hands each icon URL and that loader to a NetworkImageView,
 * which fetches the image.
 */
package com.norlaro.android.windcalendar.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.activity.entity.MenuItem;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MenuItem> items;
	/**
	 * Shared Volley image loader, fetched once in the constructor and passed to every icon
	 * binding.
	 */
	private ImageLoader imageLoader;

	public MenuAdapter(Context context, ArrayList<MenuItem> items) {
		super();
		this.context = context;
		this.items = items;
		imageLoader = VolleyManager.getInstance(this.context).getImageLoader();
	}

	@Override
	public int getCount() {
		// There is no null check here, so the list passed to the constructor must not be null.
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views are cached in a new holder; otherwise the cached holder is read back from the tag.
		if (convertView == null) {
			holder = new MenuViewHolder();
			convertView = View.inflate(this.context,
					R.layout.listitem_cdimenu_item, null);
			holder.description = (TextView) convertView
					.findViewById(R.id.desc_txt);
			holder.icon = (NetworkImageView) convertView
					.findViewById(R.id.menu_icon);
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}
		MenuItem item = this.items.get(position);
		holder.description.setText(item.getItem_desc());
		holder.icon.setImageUrl(item.getItem_icon_url(), this.imageLoader);
		return convertView;
	}

}
