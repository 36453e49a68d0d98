package com.norlaro.android.windcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import cn.garmelin.android.DOW;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.net.tasks.ZhuanTaskObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UpsZhuanTaskActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        // only the DOW and Dianjoy stand-ins' tasks: no offer-wall offers
        BackendServer.fail("/ow/list", 404);
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 2000 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    private static ListView page(UpsZhuanTaskActivity activity, int index) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
        return (ListView) fragment.getView();
    }

    /** Opens the task centre, waits for both pages and taps row 0 of the given page. */
    static Intent tap(int index) throws Exception {
        final UpsZhuanTaskActivity activity = Robolectric.buildActivity(UpsZhuanTaskActivity.class).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().size() == 2
                && page(activity, 0).getCount() == 2 && page(activity, 1).getCount() == 2);
        ListView list = page(activity, index);
        list.performItemClick(null, 0, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTwoTasksOnEachPageAndTapOpensTheirScreens() throws Exception {
        Intent detail = tap(0);
        assertEquals(UpsTaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("天气通", ((ZhuanTaskObject) detail.getSerializableExtra("task_object")).getAppName());
        Intent day = tap(1);
        assertEquals(UpsDayTaskActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("记账本", ((ZhuanTaskObject) day.getSerializableExtra("task_object")).getAppName());
    }

    @Test
    public void installButtonDownloadsToProgress100() throws Exception {
        final Activity activity = Robolectric.buildActivity(UpsTaskDetailActivity.class, tap(0)).setup().get();
        final TextView button = (TextView) activity.findViewById(R.id.btn_install);
        final TextView desc = (TextView) activity.findViewById(R.id.txt_deatil_desc);
        waitFor(() -> desc.getText().toString().contains("实时天气"));
        final List<String> texts = new ArrayList<String>();
        button.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });
        button.performClick();
        waitFor(() -> "下载成功,请安装!".equals(button.getText().toString()));
        assertTrue(texts.toString(), texts.contains("正在下载，100%"));
        assertEquals(3072, new File(activity.getCacheDir(), "com.example.weatherpass.apk").length());
    }

    @Test
    public void closedDowDetailIsNoLongerTheDownloadListener() throws Exception {
        ActivityController<UpsTaskDetailActivity> detail = Robolectric.buildActivity(UpsTaskDetailActivity.class, tap(0)).setup();
        detail.destroy();
        assertNull(ReflectionHelpers.getField(DOW.getInstance(detail.get()), "downloadListener"));
    }

    @Test
    public void dayTaskAcceptDownloadsTheSignInApp() throws Exception {
        final Activity activity = Robolectric.buildActivity(UpsDayTaskActivity.class, tap(1)).setup().get();
        activity.findViewById(R.id.day_task_detail_btn_accept).performClick();
        final File apk = new File(activity.getCacheDir(), "com.example.ledger.apk");
        waitFor(() -> apk.length() == new File("stubs/data/dl/ledger.apk").length());
        assertEquals(1, BackendServer.hits("/dl/ledger.apk").size());
    }
}
