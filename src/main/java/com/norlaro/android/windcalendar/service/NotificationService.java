/*
 * Keeps an ongoing notification that shows the latest weather. On creation it registers a
 * NotificationReceiver for the weather.update.succeed broadcast and prepares a PendingIntent that
 * opens the launcher activity. Each accepted broadcast goes to showNotification, which fills a
 * RemoteViews layout from the JSON and posts it under a fixed id so it replaces the previous one.
 * The service asks to be recreated when killed and starts itself again from onDestroy.
 */
package com.norlaro.android.windcalendar.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.utils.common.TemperatureFormatter;
import com.norlaro.android.windcalendar.weather.WeatherIcons;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationService extends Service {
	/**
	 * Created and registered in onCreate, unregistered in onDestroy.
	 */
	private NotificationReceiver receiver;
	private NotificationManager notificationManager;
	/**
	 * Built in onCreate and used as the tap action of every notification, so showNotification
	 * needs onCreate to have run first.
	 */
	private PendingIntent contentIntent;

	/**
	 * Needs a retData object with a today object and a forecast array of at least four objects;
	 * string fields that are missing become empty text.
	 */
	private RemoteViews buildRemoteViews(String weatherJson) throws JSONException {
		RemoteViews view = new RemoteViews(getPackageName(), R.layout.layout_notification);
		String cityName, type, week, highTemp, lowTemp;
		int iconId;
		
		JSONObject result = new JSONObject(weatherJson).optJSONObject("retData");
		cityName = result.optString("city");
		view.setTextViewText(R.id.cityName, cityName);
		
		JSONObject today = result.optJSONObject("today");
		// Dates with dashes are shown with slashes.
		view.setTextViewText(R.id.update_time, today.optString("date").replaceAll("-", "/"));
		type = today.optString("type");
		view.setTextViewText(R.id.conditionType, type);
		lowTemp = today.optString("lowtemp");
		highTemp = today.optString("hightemp");
		// Shown as low/high; only the low value goes through TemperatureFormatter.
		view.setTextViewText(R.id.tempreatureRange, TemperatureFormatter.format(lowTemp) + "/" + highTemp);
		iconId = WeatherIcons.getWeatherIcon(type);
		view.setImageViewResource(R.id.conditionIcon, iconId);
		view.setTextViewText(R.id.curT, TemperatureFormatter.format(today.optString("curTemp")));
		type = today.optString("aqi");
		// The AQI text and icon are set only when getAqiIcon maps the value to a non-zero
		// resource; otherwise the layout keeps its defaults.
		if (type != null && (iconId = WeatherIcons.getAqiIcon(type)) != 0) {
			view.setTextViewText(R.id.pm_data, type);
			view.setImageViewResource(R.id.pm_img, iconId);
		}
		
		JSONArray forecast = result.optJSONArray("forecast");
		JSONObject day = forecast.optJSONObject(0);
		week = day.optString("week");
		
		// The first forecast slot gets the fixed label for tomorrow instead of the entry's week
		// field.
		view.setTextViewText(R.id.day_1_week, "明天");
		view.setImageViewResource(R.id.day_1_condition_icon, WeatherIcons.getWeatherIcon(day.optString("type")));
		lowTemp = day.optString("lowtemp");
		highTemp = day.optString("hightemp");
		view.setTextViewText(R.id.day_1_tempreature_range, lowTemp + "/" + highTemp);
		
		// Forecast entries 1 to 3 fill slots 2 to 4 with their own weekday names.
		day = forecast.optJSONObject(1);
		view.setTextViewText(R.id.day_2_week, day.optString("week"));
		view.setImageViewResource(R.id.day_2_condition_icon, WeatherIcons.getWeatherIcon(day.optString("type")));
		lowTemp = day.optString("lowtemp");
		highTemp = day.optString("hightemp");
		view.setTextViewText(R.id.day_2_tempreature_range, lowTemp + "/" + highTemp);
		
		day = forecast.optJSONObject(2);
		view.setTextViewText(R.id.day_3_week, day.optString("week"));
		view.setImageViewResource(R.id.day_3_condition_icon, WeatherIcons.getWeatherIcon(day.optString("type")));
		lowTemp = day.optString("lowtemp");
		highTemp = day.optString("hightemp");
		view.setTextViewText(R.id.day_3_tempreature_range, lowTemp + "/" + highTemp);
		
		day = forecast.optJSONObject(3);
		view.setTextViewText(R.id.day_4_week, day.optString("week"));
		view.setImageViewResource(R.id.day_4_condition_icon, WeatherIcons.getWeatherIcon(day.optString("type")));
		lowTemp = day.optString("lowtemp");
		highTemp = day.optString("hightemp");
		view.setTextViewText(R.id.day_4_tempreature_range, lowTemp + "/" + highTemp);
		
		return view;
	}

	/**
	 * Throws JSONException from parsing, which NotificationReceiver catches.
	 */
	protected void showNotification(String weatherJson) throws JSONException {
		final RemoteViews remoteViews = buildRemoteViews(weatherJson);
		
		Notification.Builder builder = null;
		Notification notification = null;
		// Notification.Builder.build needs API 16; older releases start from an empty Notification
		// whose fields are set directly below.
		if (android.os.Build.VERSION.SDK_INT >= 16) {
			builder = new Notification.Builder(getApplicationContext())
					.setContentTitle("Honeycomb")
					.setContentText("Notifications in Honeycomb")
					.setTicker("Ticker text")
					.setSmallIcon(R.drawable.ic_launcher)
					.setContentIntent(contentIntent)
					.setStyle(new Notification.InboxStyle()
								.addLine("Soandso likes your post")
								.addLine("Soandso reblogged your post")
								.setSummaryText("3 new notes"));
			
			notification = builder.build();
		} else {
			notification = new Notification();
		}
		// The fields set below apply on both paths; contentView and, from API 16, bigContentView
		// carry the weather layout.
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = getText(R.string.app_name);
		// Marks the notification ongoing so the user cannot swipe it away.
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.contentView = remoteViews;
		if (android.os.Build.VERSION.SDK_INT >= 16) notification.bigContentView = remoteViews;
		notification.contentIntent = contentIntent;
		
		// Fixed id 1, so each update replaces the existing weather notification.
		notificationManager.notify(1, notification);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Started, not bound; binding is refused.
		return null;
	}

	@Override
	public void onCreate() {
		receiver = new NotificationReceiver(this);
		// Same action string WeatherService uses in broadcastResult.
		IntentFilter intentfilter = new IntentFilter("weather.update.succeed");
		registerReceiver(receiver, intentfilter);
		
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE); 
        Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Targets the main activity by class name within this package, with launcher action and
        // category like a home-screen launch.
        notificationIntent.setComponent(new ComponentName(this.getPackageName(), "com.norlaro.android.windcalendar.MainActivity"));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        contentIntent = PendingIntent.getActivity(getApplication().getApplicationContext(), 0, notificationIntent, 0);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		//若系统杀死此进程会尝试重新创建，但intent为null
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// Unregistering first keeps the finishing instance from leaving its receiver registered.
		unregisterReceiver(receiver);
		startService(new Intent(this, NotificationService.class));// 重启自己
		super.onDestroy();
	}
}
