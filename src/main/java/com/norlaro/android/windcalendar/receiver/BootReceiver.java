/*
 * Re-arms alarms for every stored reminder by parsing each reminder's yyyy/M/d HH:mm time and
 * handing it to ReminderAlarmReceiver, as repeating or one-off alarms.
 */
package com.norlaro.android.windcalendar.receiver;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norlaro.android.windcalendar.model.Reminder;
import com.norlaro.android.windcalendar.reminder.ReminderAlarmReceiver;
import com.norlaro.android.windcalendar.reminder.db.ReminderDao;

import java.util.Calendar;

import org.joda.time.format.DateTimeFormat;

/**
 * 启动后重新设定保存的提醒（闹钟不会在重启后保留）
 *
 */
public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        ReminderAlarmReceiver alarm = new ReminderAlarmReceiver();
        for (Reminder reminder : new ReminderDao(context).getReminders()) {
            // The stored string must match this pattern, or Joda throws and the remaining
            // reminders are not scheduled.
            Calendar time = DateTimeFormat.forPattern("yyyy/M/d HH:mm").parseDateTime(reminder.getDateTime()).toGregorianCalendar();
            // Steps forward by repeatType days until the time is no longer past; e.g. repeatType 7
            // with a time 10 days ago moves to 3 days ago, then 4 days ahead, and the alarm then
            // repeats every 7 days.
            if (reminder.getRepeat() != 0) {
                while (time.before(Calendar.getInstance())) time.add(Calendar.DAY_OF_MONTH, reminder.getRepeatType());
                alarm.scheduleRepeating(context, time, reminder.getId(), reminder.getRepeatType() * AlarmManager.INTERVAL_DAY);
            } else if (time.after(Calendar.getInstance())) {
                // Reached only for a non-repeating reminder still in the future; past ones get no
                // alarm.
                alarm.scheduleOnce(context, time, reminder.getId());
            }
        }
	}

}
