/*
 * Binds NewsItem titles into a RecyclerView and turns row clicks into position callbacks. Each row
 * view gets this adapter as its click listener when created, and each bind stores the row's
 * current position in the view tag. onClick reads that tag back and passes the view and position
 * to the registered OnItemClickListener.
 */
package com.norlaro.android.windcalendar.plugins.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.plugins.entity.NewsItem;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter implements OnClickListener {
	private ArrayList<NewsItem> items;
	private OnItemClickListener listener = null;
	
	public NewsAdapter(ArrayList<NewsItem> list) {
		super();
		items = list;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createNewsViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates NewsViewHolder instances.
		bindViewHolder((NewsViewHolder) holder, position);
	}

	public void setOnItemClickListener(OnItemClickListener _listener) {
		this.listener = _listener;
	}
	
	public void bindViewHolder(NewsViewHolder holder, int position) {
		NewsItem item = items.get(position);
		holder.titleView.setText(item.getTitle());
		// Rewritten on every bind, so a recycled row reports its new position.
		holder.itemView.setTag(position);
	}

	public NewsViewHolder createNewsViewHolder(ViewGroup parent, int viewType) {
		View view = View.inflate(parent.getContext(), R.layout.item_news_h, null);
		view.setOnClickListener(this);
		return new NewsViewHolder(view);
	}

	@Override
	public void onClick(View view) {
		// Clicks are ignored until a listener is set.
		if (listener != null) listener.onItemClick(view, (Integer) view.getTag());
	}
	
}
