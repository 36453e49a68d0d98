/*
 * Schedules and fires reminder alarms. Both schedule methods turn a wall-clock target into an
 * elapsed-realtime trigger and register a broadcast back to this class carrying the reminder id.
 * They also enable BootReceiver. onReceive loads the reminder through ReminderDao and posts a
 * notification with its title, using the reminder id as the notification id. Using that id as the
 * request code means scheduling the same id again replaces its earlier alarm.
 */
package com.norlaro.android.windcalendar.reminder;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.reminder.db.ReminderDao;
import com.norlaro.android.windcalendar.model.Reminder;
import com.norlaro.android.windcalendar.receiver.BootReceiver;

import java.util.Calendar;

public class ReminderAlarmReceiver extends WakefulBroadcastReceiver {

	/**
	 * Hold the manager and intent from this instance's latest schedule call. onReceive does not
	 * use them.
	 */
	AlarmManager alarmManager;
	PendingIntent pendingIntent;

	public void scheduleOnce(Context context, Calendar reminderDate, int reminderID) {
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, ReminderAlarmReceiver.class);
		// Stored as a string, and onReceive parses it with Integer.parseInt, so the two must stay
		// in step.
		intent.putExtra("Reminder_ID", String.valueOf(reminderID));
		// FLAG_CANCEL_CURRENT cancels any pending intent already held for this reminder id before
		// making the new one.
		pendingIntent = PendingIntent.getBroadcast(context, reminderID, intent, PendingIntent.FLAG_CANCEL_CURRENT);

		// Schedule a time
		long currenttTime = Calendar.getInstance().getTimeInMillis();
		// Example: a reminder at 10:00 with the time now 9:30 gives 1,800,000 ms, added to
		// elapsedRealtime. A past target gives a negative difference and a trigger time already
		// passed.
		long timeDiff = reminderDate.getTimeInMillis() - currenttTime;
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + timeDiff, pendingIntent);

		// Enable BootReceiver
		ComponentName receiver = new ComponentName(context, BootReceiver.class);
		// DONT_KILL_APP keeps the app's process alive while the component setting changes.
		// Enabling happens on every schedule call.
		context.getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);
	}

	public void scheduleRepeating(Context context, Calendar time, int id, long alarmRepeat) {
		alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, ReminderAlarmReceiver.class);
		intent.putExtra("Reminder_ID", String.valueOf(id));
		pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT);

		// Schedule a time
		long currenttTime = Calendar.getInstance().getTimeInMillis();
		long timeDiff = time.getTimeInMillis() - currenttTime;
		// The first trigger is computed as in scheduleOnce, then the alarm repeats every
		// alarmRepeat ms.
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + timeDiff,
				alarmRepeat, pendingIntent);

		// Enable BootReceiver
		ComponentName receiver = new ComponentName(context, BootReceiver.class);
		context.getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The id arrives as a string extra. A reminder deleted since its alarm was set posts nothing.
		int id = Integer.parseInt(intent.getStringExtra("Reminder_ID"));
		ReminderDao dao = new ReminderDao(context);
		Reminder reminder = dao.getReminder(id);
		if (reminder == null) {
			return;
		}
		String title = reminder.getTitle();
		PendingIntent pi = PendingIntent.getActivity(context, id, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
		.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
		.setSmallIcon(R.drawable.ic_launcher)
		.setContentTitle(context.getResources().getString(R.string.wind_reminder))
		.setTicker(title)
		.setContentText(title)
		.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
		.setContentIntent(pi)
		.setAutoCancel(true)
		.setOnlyAlertOnce(true);

		NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notifying with the reminder id replaces that reminder's earlier notification.
		// setOnlyAlertOnce keeps the replacement from sounding again while the earlier one is
		// still shown.
		mNotifyMgr.notify(id, mBuilder.build());
	}
}
