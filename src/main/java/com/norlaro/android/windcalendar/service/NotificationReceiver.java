/*
 * Listens for weather broadcasts and passes the raw JSON string from the jsonString extra to its
 * NotificationService when it holds a retData object. Unparsable text, missing data and
 * JSONExceptions from building the notification are dropped silently.
 */
package com.norlaro.android.windcalendar.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class NotificationReceiver extends BroadcastReceiver {
	final NotificationService service;

	NotificationReceiver(NotificationService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String str = intent.getStringExtra("jsonString");
		if (!TextUtils.isEmpty(str) && str != null) {
			try {
				JSONObject json = new JSONObject(str);
				JSONObject result = json.optJSONObject("retData");
				if (result != null) service.showNotification(str);
			} catch (JSONException e) {}
		}
	}

}
