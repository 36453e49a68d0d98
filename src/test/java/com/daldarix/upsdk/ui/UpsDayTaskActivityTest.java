/*
 * Drives UpsDayTaskActivity with ZhuanPlatform tasks against the local backend. One test lists the
 * platform's tasks through DevInit, opens a DIANJOY task, taps the open-app button and waits for
 * the APK to land in the cache directory. The other gives a DIANRU task whose step URL answers
 * with zero steps and waits for the screen to show the app name. waitFor comes from another test
 * class.
 */
package com.daldarix.upsdk.ui;

import static com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.daldarix.upsdk.R;
import com.daldarix.upsdk.entity.DianruObject;
import com.daldarix.upsdk.tasks.ZhuanPlatform;
import com.google.gson.Gson;
import com.hongbaorl.DevInit;
import com.hongbaorl.GetAdTaskListListener;
import com.norlaro.android.windcalendar.net.tasks.DianjoyObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpsDayTaskActivityTest {

    @Test
    public void acceptStartsTheSignInTaskDownload() throws Exception {
        backend.BackendServer.start();
        backend.BackendServer.reset();
        // the platform has listed its sign-in tasks (dj-2002, task_type 0) before a task is opened
        final List<Object> listed = new ArrayList<Object>();
        // The list arrives later through the listener, so the test waits until exactly one task is
        // held before building the activity.
        DevInit.getTaskAdList(RuntimeEnvironment.getApplication(), new GetAdTaskListListener() {
            public void getAdListSucceeded(List list) {
                listed.addAll(list);
            }

            public void getAdListFailed(String msg) {
            }
        });
        waitFor(() -> listed.size() == 1);
        ZhuanPlatform task = new ZhuanPlatform();
        task.setmTaskType(ZhuanPlatform.TASK_TYPE.DIANJOY);
        DianjoyObject dianjoy = new DianjoyObject();
        dianjoy.setTask_id("dj-2002");
        task.setmDianjoyTask(dianjoy);
        task.setAppName("步步计");
        task.setCurrentDesc("打开应用完成今日签到");
        final Activity activity = Robolectric.buildActivity(UpsDayTaskActivity.class,
                new Intent().putExtra("task_object", task)).setup().get();
        activity.findViewById(R.id.tv_day_task_openapp).performClick();
        // The download is saved as the task id plus .apk in the cache directory; the wait ends
        // when its length reaches 3072 bytes.
        final File apk = new File(activity.getCacheDir(), "dj-2002.apk");
        waitFor(() -> apk.length() == 3072);
        // Exactly one request reached the download path, so the click caused a single fetch.
        assertEquals(1, backend.BackendServer.hits("/dl/stepcount.apk").size());
    }

    @Test
    public void dianruReplyWithoutStepsStillBindsTheTask() throws Exception {
        backend.BackendServer.start();
        backend.BackendServer.reset();
        backend.BackendServer.answer("/dianru/steps", "{\"current\":0,\"status\":1}");
        ZhuanPlatform task = new ZhuanPlatform();
        task.setmTaskType(ZhuanPlatform.TASK_TYPE.DIANRU);
        // The step URL's path matches the answer set above, so the zero-step reply is what the
        // activity receives.
        task.setmDianruObject(new Gson().fromJson(
                "{\"deepTaskUrl\":\"http://api.dianru.example/dianru/steps\"}", DianruObject.class));
        task.setAppName("步步计");
        final Activity activity = Robolectric.buildActivity(UpsDayTaskActivity.class,
                new Intent().putExtra("task_object", task)).setup().get();
        final TextView name = (TextView) activity.findViewById(R.id.tv_day_task_name);
        // The test ends on this wait; the name containing the app name is what shows that the task
        // was bound despite a current of 0.
        waitFor(() -> name.getText().toString().contains("步步计"));
    }
}
