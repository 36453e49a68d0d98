package com.norlaro.android.windcalendar.receiver;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.norlaro.android.windcalendar.activity.ScheduleActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)

public class BootReceiverTest {

    @Test
    public void bootSchedulesSavedRemindersAgain() {
        ScheduleActivityTest.save("2099.1.2", "年检", 8, 0, true);
        ScheduleActivityTest.save("2001.1.2", "过期", 8, 0, true);
        Application app = RuntimeEnvironment.getApplication();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(am);
        assertEquals(2, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            am.cancel(alarm.operation); // a reboot loses every alarm
        }
        assertEquals(0, alarms.getScheduledAlarms().size());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        // the past one-off reminder has already fired; only the coming one is set again
        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
