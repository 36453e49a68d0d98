package com.norlaro.android.windcalendar.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    @Test
    public void showsRefreshedWeatherInOngoingNotification() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        WeatherServiceTest.clearCache();
        Application app = RuntimeEnvironment.getApplication();
        SharedPrefsUtil.put(app, "cityname", "北京");
        SharedPrefsUtil.put(app, "cityid", "101010100");
        Robolectric.buildService(NotificationService.class).create();
        assertNotNull(WeatherServiceTest.refresh(app));

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        View v = n.contentView.apply(app, new FrameLayout(app));
        assertEquals("北京", ((TextView) v.findViewById(R.id.cityName)).getText().toString());
        assertEquals("-7/3℃", ((TextView) v.findViewById(R.id.tempreatureRange)).getText().toString());
        assertEquals("86", ((TextView) v.findViewById(R.id.pm_data)).getText().toString());
        assertEquals("明天", ((TextView) v.findViewById(R.id.day_1_week)).getText().toString());
        assertEquals("com.norlaro.android.windcalendar.MainActivity",
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
