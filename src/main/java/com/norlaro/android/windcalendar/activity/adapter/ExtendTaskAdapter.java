/*
 * Feeds a list view with one text row per ZhuanTaskExtend entry, reusing recycled row views
 * through an ExtendViewHolder kept in the view tag. Each row joins a 1-based index, the entry's
 * description and its point value, coloured through StringUtils, and renders the result as HTML.
 */
package com.norlaro.android.windcalendar.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskExtend;
import com.norlaro.android.windcalendar.utils.StringUtils;

import java.util.ArrayList;

public class ExtendTaskAdapter extends BaseAdapter {

	private ArrayList<ZhuanTaskExtend> items;
	private Context context;

	public ExtendTaskAdapter(ArrayList<ZhuanTaskExtend> items, Context context) {
		super();
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list view asks for no items or views.
		return items == null ? 0 : items.size();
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
		ExtendViewHolder holder;
		View target = convertView;
		if (target == null) {
			holder = new ExtendViewHolder();
			// Inflated with no parent; the holder is stored as the tag so a recycled row skips the
			// findViewById lookup.
			target = View.inflate(context, R.layout.listitem_extended_task, null);
			holder.text = (TextView)target.findViewById(R.id.item_txt);
			target.setTag(holder);
		} else {
			holder = (ExtendViewHolder)target.getTag();
		}
		ZhuanTaskExtend ext = items.get(position);
		String desc = ext.getTask_desc();
		String points = ext.getTask_point() + "元";
		points = StringUtils.colorize(points, "#E75735");
		// Position 0 gives "（1） ", so with description "abc" and point 5 the markup is "（1） abc  "
		// followed by the coloured "5元".
		String sldesc = "（" + (position + 1) + "） ";
		holder.text.setText(Html.fromHtml(sldesc + desc + "  " + points));
		return target;
	}

}
