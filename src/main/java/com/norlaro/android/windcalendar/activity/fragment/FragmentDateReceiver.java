/*
 * Handles the "weather.update.succeed" broadcast for a CalendarFragment. It passes the
 * "jsonString" extra to the fragment's weather panel for parsing. A missing or empty payload, or a
 * JSONException thrown while parsing, shows the same toast in the fragment's activity instead.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.norlaro.android.windcalendar.utils.view.ToastUtil;

import org.json.JSONException;

class FragmentDateReceiver extends BroadcastReceiver {
    final CalendarFragment fragment;

    FragmentDateReceiver(CalendarFragment calendarFragment) {
        fragment = calendarFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("weather.update.succeed")) {
            String jsonString = intent.getStringExtra("jsonString");
            try {
                if ((jsonString != null) && (!TextUtils.isEmpty(jsonString))) {
                    fragment.weatherPlugin.parseWeather(jsonString);
                } else {
                    ToastUtil.show(fragment.activity, "暂未获取到数据，请稍后再试！");
                }
            } catch (JSONException e) {
                ToastUtil.show(fragment.activity, "暂未获取到数据，请稍后再试！");
            }
        }
    }
}
