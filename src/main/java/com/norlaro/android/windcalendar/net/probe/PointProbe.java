/*
 * Polls for earned points in a loop and shows a notification when a reply carries a message. start
 * submits one ProbeRequest to the scheduler's TaskQueue; ProbeHandler parses each reply and calls
 * onResponse and onRetryDelay here. onRetryDelay puts a RetryTask on the scheduler's Timer, whose
 * run resubmits the same request through scheduleRetry. onFailure only logs, so polling stops
 * after a failure. Requests run only once the TaskQueue worker is started.
 */
package com.norlaro.android.windcalendar.net.probe;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.text.TextUtils;

import com.norlaro.android.windcalendar.WindMainActivity;
import com.norlaro.android.windcalendar.utils.common.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PointProbe implements ProbeListener {
	
	private ProbeScheduler scheduler;
	private ProbeRequest request;
	private Context context;
	int retryCount = 0;
	
	public PointProbe(ProbeScheduler scheduler, Context context) {
		this.scheduler = scheduler;
		this.context = context;
	}

	/**
	 * Called with 0 from start and with the last count plus one from RetryTask; before start the
	 * request is null and submit drops it.
	 */
	void scheduleRetry(int count) {
		retryCount = count;
		scheduler.submit(request);
	}
	
	/**
	 * 显示积分进账通知栏，当检测到有新积分进账
	 * @param msg
	 * @throws NameNotFoundException
	 * @throws JSONException
	 */
	private void showPointNotification(String msg) throws NameNotFoundException, JSONException {
		PackageManager pm = context.getPackageManager();
		PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
		ApplicationInfo applicationInfo = packageInfo.applicationInfo;  
    	int icon = applicationInfo.icon;
    	NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    	
    	Notification notification = null;
		notification = new Notification(icon, "完成任务获取积分", System.currentTimeMillis());
		notification.defaults = Notification.DEFAULT_ALL;
		
		Intent notificationIntent = new Intent(context, WindMainActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notificationIntent.putExtra("ups_main_type", 3001);
		// The time-based data URI makes each intent unequal under Intent.filterEquals, so each
		// notification gets its own PendingIntent.
		Uri data = Uri.parse("custom://" + System.currentTimeMillis());
		notificationIntent.setData(data);
		PendingIntent contentItent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// msg is itself JSON; optString gives an empty string for a missing note or title.
		JSONObject jsonObject = new JSONObject(msg);
		String note = jsonObject.optString("note");
		String title = jsonObject.optString("title");
		if(TextUtils.isEmpty(title)) {
			title = "";
		}
		notification.setLatestEventInfo(context, title, note, contentItent);
		
		if(notification != null) {
			// The fixed id 1000 makes each new notification replace the last.
			notificationManager.notify(1000, notification);
		}
		
	}

	public void start() {
		// ProbeRequest makes its Handler here, so this must run on a thread with a Looper.
		request = new ProbeRequest(context, this);
		scheduleRetry(0);
	}
	

	@Override
	public void onRetryDelay(long delay) {
		scheduler.scheduleTask(new RetryTask(this), delay);
	}

	@Override
	public void onFailure(String msg) {
		LogUtil.logErrorTagged("test", "PointCallBack failed " + Thread.currentThread());
	}

	@Override
	public void onResponse(String msg, int code) {
		try {
			showPointNotification(msg);
		} catch (NameNotFoundException e) {
			LogUtil.logError("test_notifi", e.toString());
		} catch (JSONException e) {
			LogUtil.logError("test_notifi", e.toString());
		}
	}


}
