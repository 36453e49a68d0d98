/*
 * Hands the weather JSON from a "weather.update.succeed" broadcast to MainActivity's weatherPlugin
 * for parsing. A missing or empty payload, or a JSONException from parsing, shows the same retry
 * toast instead. Other actions are ignored.
 */
package com.norlaro.android.windcalendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norlaro.android.windcalendar.utils.view.ToastUtil;

import org.json.JSONException;

class WeatherUpdateReceiver extends BroadcastReceiver {
	final MainActivity activity;

	WeatherUpdateReceiver(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("weather.update.succeed")) {
			String jsonString = intent.getStringExtra("jsonString");
			try {
				if (TextUtils.isEmpty(jsonString) || jsonString == null) {
					ToastUtil.show(activity, "暂未获取到数据，请稍后再试！");
				} else {
					activity.weatherPlugin.parseWeather(jsonString);
				}
			} catch (JSONException e) {
				ToastUtil.show(activity, "暂未获取到数据，请稍后再试！");
			}
		}
	}
}
