package com.norlaro.android.windcalendar.net.probe;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.norlaro.android.windcalendar.WindMainActivity;
import com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Its own class (and so its own JVM): the probe's request must be the first to its url. */
@RunWith(RobolectricTestRunner.class)
public class PointProbeTest {

    @Test
    public void taskCentreProbeShowsNotificationOnCode1() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        final UpsZhuanTaskActivity activity = Robolectric.buildActivity(UpsZhuanTaskActivity.class).setup().get();
        final NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).getNotification(1000) != null);
        Intent open = shadowOf(shadowOf(nm).getNotification(1000).contentIntent).getSavedIntent();
        assertEquals(WindMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3001, open.getIntExtra("ups_main_type", 0));
        assertEquals(1, BackendServer.hits("/probe").size());
    }
}
