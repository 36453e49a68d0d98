package com.norlaro.android.windcalendar.net.probe;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.norlaro.android.windcalendar.WindMainActivity;
import com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

    @Test
    public void replyWithoutDataIsProbedAgain() {
        final List<Long> delays = new ArrayList<Long>();
        ProbeRequest request = new ProbeRequest(RuntimeEnvironment.getApplication(), new ProbeListener() {
            public void onResponse(String msg, int code) {
            }

            public void onFailure(String msg) {
            }

            public void onRetryDelay(long delay) {
                delays.add(delay);
            }
        });
        new ProbeHandler(request).handleMessage(Message.obtain(null, 201, "{\"code\":0}"));
        assertEquals(1, delays.size());
    }

    @Test
    public void queueRunsRequestsAgainAfterStopAndStart() throws Exception {
        TaskQueue queue = new TaskQueue(0, 1);
        queue.start();
        queue.stop();
        Thread.sleep(500);
        queue.start();
        final CountDownLatch ran = new CountDownLatch(1);
        queue.enqueue(new ProbeRequest(RuntimeEnvironment.getApplication(), null) {
            @Override
            public void run() {
                ran.countDown();
            }
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        queue.stop();
    }
}
