/*
 * Renders ZhuanTaskObject records as list rows that show an app name, a remote icon, a subtitle
 * and an action label. setTasks copies a new batch into the adapter's own list, records the
 * sign-in flag and notifies the list view, which then calls getView for each row. The flag picks
 * the row text: signed-in rows show the current description and a fixed action label. Other rows
 * show the setup tips and the point value cut to two decimals with a currency suffix.
 */
package com.norlaro.android.windcalendar.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskObject;
import com.norlaro.android.windcalendar.utils.ShareHelper;
import com.norlaro.android.windcalendar.utils.net.VolleyManager;

import java.util.ArrayList;

public class TaskAdapter extends BaseAdapter {
	/**
	 * This list is created in the constructor and refilled by setTasks rather than replaced, so it
	 * is never null.
	 */
	private ArrayList<ZhuanTaskObject> items;
	private boolean signedIn;
	private Context context;

	public TaskAdapter(Context context, boolean signedIn) {
		super();
		this.items = new ArrayList<ZhuanTaskObject>();
		this.context = context;
		this.signedIn = signedIn;
	}

	/**
	 * Returns null instead of throwing for a negative or too-large position, such as position 3 on
	 * a 3-item list.
	 */
	public ZhuanTaskObject getTaskAt(int position) {
		if (items != null && position >= 0 && position < items.size()) {
			return items.get(position);
		} else {
			return null;
		}
	}

	public void setTasks(ArrayList<ZhuanTaskObject> items, boolean signin) {
		// Clearing and then adding copies the caller's elements, so later changes to the caller's
		// list do not reach the adapter until setTasks is called again.
		this.items.clear();
		this.items.addAll(items);
		this.signedIn = signin;
		// This call comes after the list and flag are updated so that the redraw reads the new
		// data.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getTaskAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskViewHolder holder;
		View contentView = convertView;
		if (contentView == null) {
			contentView = View.inflate(context, R.layout.listitem_task, null);
			holder = new TaskViewHolder();
			holder.icon = (NetworkImageView) contentView
					.findViewById(R.id.icon);
			holder.title = (TextView) contentView
					.findViewById(R.id.title_txt);
			holder.subtitle = (TextView) contentView
					.findViewById(R.id.subtitle_txt);
			holder.actionText = (TextView) contentView
					.findViewById(R.id.action_txt);
			holder.statusText = (TextView) contentView
					.findViewById(R.id.status_txt);
			holder.pointsText = (TextView) contentView
					.findViewById(R.id.points_txt);
			contentView.setTag(holder);
		} else {
			holder = (TaskViewHolder) contentView.getTag();
		}
		ZhuanTaskObject rec = items.get(position);
		holder.title.setText(rec.getAppName());
		holder.icon.setImageUrl(rec.getIconUrl(), VolleyManager.getInstance(context).
				getImageLoader());
		// The flag applies to the whole adapter, so every row switches between the two texts
		// together.
		if (signedIn) {
			holder.subtitle.setText(Html.fromHtml(rec.getCurrentDesc()));
			holder.actionText.setText("签到");
		} else {
			holder.subtitle.setText(Html.fromHtml(rec.getSetupTips()));
			holder.actionText.setText(ShareHelper.truncateToTwoDecimals(rec
					.getPoint()) + "元");
		}
		return contentView;
	}

}
