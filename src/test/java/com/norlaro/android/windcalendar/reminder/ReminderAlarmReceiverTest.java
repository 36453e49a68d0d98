package com.norlaro.android.windcalendar.reminder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.norlaro.android.windcalendar.activity.ScheduleActivityTest;
import com.norlaro.android.windcalendar.reminder.db.ReminderDao;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmReceiverTest {

    @Test
    public void savedReminderNotifiesWhenItsTimeComes() {
        ShadowAlarmManager.setAutoSchedule(true); // alarms fire as the clock passes them
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 10);
        ScheduleActivityTest.save(at.get(Calendar.YEAR) + "." + (at.get(Calendar.MONTH) + 1) + "." + at.get(Calendar.DAY_OF_MONTH),
                "吃药", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), true);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());

        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("日程提醒", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("吃药", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void reminderAlarmsWakeTheDevice() {
        Context app = RuntimeEnvironment.getApplication();
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 10);
        new ReminderAlarmReceiver().scheduleOnce(app, at, 1);
        new ReminderAlarmReceiver().scheduleRepeating(app, at, 2, AlarmManager.INTERVAL_DAY);

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(2, shadowOf(am).getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        }
    }

    @Test
    public void deletedReminderPostsNothingWhenItsAlarmFires() {
        ShadowAlarmManager.setAutoSchedule(true);
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 10);
        ScheduleActivityTest.save(at.get(Calendar.YEAR) + "." + (at.get(Calendar.MONTH) + 1) + "." + at.get(Calendar.DAY_OF_MONTH),
                "吃药", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), true);
        ReminderDao dao = new ReminderDao(RuntimeEnvironment.getApplication());
        dao.deleteReminder(dao.getReminders().get(0).getId());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        ShadowSystemClock.advanceBy(Duration.ofMinutes(15));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).size());
    }
}
