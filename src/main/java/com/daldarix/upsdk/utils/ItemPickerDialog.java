/*
 * Dialog whose content is a plain ListView, built once in the constructor from four cached keys.
 * Each row reads "key: value", with an empty value when nothing is stored. show(listener) attaches
 * the caller's click handler before displaying the dialog, and positions 0 to 3 map to the keys in
 * array order.
 */
package com.daldarix.upsdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.norlaro.android.windcalendar.utils.cache.CacheFacade;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The hidden picker of the home title: lists the stored account values, one "ItemText" each.
 */
public class ItemPickerDialog extends Dialog {
	private ListView listView;

	public ItemPickerDialog(Context context) {
		super(context);
		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();
		for (String key : new String[] { "ups_uid", "ups_user_id", "tid", "ups_channel" }) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("ItemText", key + ": " + CacheFacade.getString(context, key, ""));
			items.add(item);
		}
		listView = new ListView(context);
		listView.setAdapter(new SimpleAdapter(context, items, android.R.layout.simple_list_item_1,
				new String[] { "ItemText" }, new int[] { android.R.id.text1 }));
		setContentView(listView);
	}

	public void show(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
		show();
	}
}
