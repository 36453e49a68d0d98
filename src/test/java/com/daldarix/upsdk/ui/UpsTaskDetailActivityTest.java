/*
 * Opens UpsTaskDetailActivity for a DOW task and checks its download button once it reads as ready
 * to install. A click must download the app's APK into the cache directory, passing through a 100%
 * progress label before the success text appears.
 */
package com.daldarix.upsdk.ui;

import static com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.daldarix.upsdk.R;
import com.daldarix.upsdk.tasks.ZhuanPlatform;
import com.norlaro.android.windcalendar.net.tasks.DowTaskObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpsTaskDetailActivityTest {

    @Test
    public void installButtonDownloadsToProgress100() throws Exception {
        backend.BackendServer.start();
        ZhuanPlatform task = new ZhuanPlatform();
        task.setmTaskType(ZhuanPlatform.TASK_TYPE.DOW);
        DowTaskObject dow = new DowTaskObject();
        dow.setTask_id(101);
        task.setmDowTaskObject(dow);
        task.setAppName("天气通");
        task.setAppPkgName("com.example.weatherpass");
        task.setCurrentDesc("下载安装并注册");
        Activity activity = Robolectric.buildActivity(UpsTaskDetailActivity.class,
                new Intent().putExtra("task_object", task)).setup().get();
        final TextView button = (TextView) activity.findViewById(R.id.dp_task_detail_download);
        // The button label is set only after the activity loads its task data, so the test waits
        // for it before attaching the watcher.
        waitFor(() -> "下载安装".equals(button.getText().toString()));
        final StringBuilder texts = new StringBuilder();
        // Every text change is appended with a | separator, keeping progress labels that the final
        // wait alone would miss.
        button.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
                texts.append(s).append('|');
            }

            public void afterTextChanged(android.text.Editable s) {
            }
        });
        button.performClick();
        waitFor(() -> "下载成功,请安装!".equals(button.getText().toString()));
        assertTrue(texts.toString().contains("正在下载，100%|"));
        // The file is named after the package name, and its length must be exactly 3072 bytes.
        assertEquals(3072, new File(activity.getCacheDir(), "com.example.weatherpass.apk").length());
    }
}
