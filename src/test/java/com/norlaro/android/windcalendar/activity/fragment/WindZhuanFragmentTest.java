/*
 * Tests the earning tab of WindMainActivity against the local BackendServer. open caches an
 * optional ups_uid, starts the main screen with a given ups_main_type and waits for the tid text.
 * Tests then check values and menus for two users, and that menu rows, the exchange button and the
 * "more" popup start the expected screens. Others check the popup dialog with a WebView shown for
 * user 1002, event 102 closing it and causing a second home-data request, web debugging left off,
 * and the device values posted to /user/fullfill.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.WindMainActivity;
import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;
import com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivity;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WindZhuanFragmentTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        BackendServer.reset();
    }

    /** A request still in flight when a test ends would hold later ones to its url (Volley). */
    @After
    public void letRequestsFinish() throws InterruptedException {
        // 50 rounds of idle plus 20 ms sleep pump the looper for about one second.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private WindMainActivity open(String uid, int type) {
        if (uid != null) {
            CacheFacade.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "ups_uid", uid, -1L);
        }
        WindMainActivity a = Robolectric.buildActivity(WindMainActivity.class,
                new Intent().putExtra("ups_main_type", type)).setup().get();
        waitFor(a, R.id.id_tvTid);
        return a;
    }

    /**
     * Polls up to 300 times, 20 ms apart, for non-empty text, but never fails if it stays empty.
     * It then advances the looper 2 s so delayed posts run.
     */
    static void waitFor(WindMainActivity a, int id) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView v = (TextView) a.findViewById(id);
            // The view can be null while the tab is still being built.
            if (v != null && v.getText().length() > 0) {
                break;
            }
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    private String text(WindMainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private String menu(WindMainActivity a, int i) {
        ListView list = (ListView) a.findViewById(R.id.upslg_listview);
        // The row is built from the adapter with no recycled view, so its text is read without
        // layout.
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.desc_txt)).getText().toString();
    }

    @Test
    public void showsUserValuesAndMenusOfTwoUsers() {
        WindMainActivity a = open(null, 3000);
        assertEquals("80001001", text(a, R.id.id_tvTid));
        assertEquals("1.20", text(a, R.id.id_tvToday_earn_coins));
        assertEquals("350", text(a, R.id.id_tvPoints_available));
        assertEquals("12.50", text(a, R.id.id_tvTotal_coins));
        assertEquals("每日签到", menu(a, 0));
        assertEquals("1001", CacheFacade.getString(a, "ups_uid", ""));
        assertEquals("1001", CacheFacade.getString(a, "user_id", ""));

        // A second activity in the same test, with another uid and type 3001, checks that values
        // follow the user.
        a = open("1002", 3001);
        assertEquals("80001002", text(a, R.id.id_tvTid));
        assertEquals("20", text(a, R.id.id_tvPoints_available));
        assertEquals("0.20", text(a, R.id.id_tvTotal_coins));
        assertEquals("新手任务", menu(a, 0));
        // The default -1 tells an unset key apart from the stored 0.
        assertEquals(0, CacheFacade.getInt(a, "user_binded", -1));
        // Hit index 1 is the request from the second open, so it must carry uid 1002.
        assertEquals("1002", BackendServer.hits("/user/home/data").get(1).params.get("uid"));
    }

    @Test
    public void menusOpenTheirScreens() {
        WindMainActivity a = open("1001", 3000);
        ListView list = (ListView) a.findViewById(R.id.upslg_listview);
        list.performItemClick(null, 0, 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(UpsBrowserActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("每日签到", i.getStringExtra("title"));
        assertEquals("/task/sign", i.getStringExtra("url"));
        // This menu is marked with cdn 0, where the browser test used 1.
        assertEquals(0, i.getIntExtra("cdn", -1));
        list.performItemClick(null, 1, 1);
        assertEquals(UpsZhuanTaskActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.upslg_duihuan).performClick();
        assertEquals("兑换提现", shadowOf(a).getNextStartedActivity().getStringExtra("title"));
        a.findViewById(R.id.upslg_more).performClick();
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((android.view.ViewGroup) popup.getContentView()).getChildAt(0).performClick();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals("http://www.app-service.example/user/info", i.getStringExtra("url"));
    }

    @Test
    public void popupShowsWhenActIsSetAnd102Reloads() {
        WindMainActivity a = open("1002", 3000);
        // Opening as user 1002 leads to a shown popup dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = (WebView) dialog.findViewById(R.id.id_wvUpsWebView);
        assertEquals("http://api.app-service.example/activity/newyear?vc=5&vn=V1.4", shadowOf(web).getLastLoadedUrl());
        // The object registered under "ups_sdk_events" is fetched and called directly, in place of
        // script in the page.
        WindZhuanFragment.EventsWebView events = (WindZhuanFragment.EventsWebView) shadowOf(web).getJavascriptInterface("ups_sdk_events");
        // Event 102 closes the dialog and starts a reload of the home data.
        events.doSomething(102, 0, "");
        assertFalse(dialog.isShowing());
        // Polls up to 200 times, 20 ms apart, until the second home-data hit arrives.
        for (int i = 0; i < 200 && BackendServer.hits("/user/home/data").size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
        assertEquals(2, BackendServer.hits("/user/home/data").size());
    }

    /**
     * This shadow stores the last value passed to the static setWebContentsDebuggingEnabled so the
     * test can read it.
     */
    @Implements(WebView.class)
    public static class DebuggingWebView extends ShadowWebView {
        static boolean debugging;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean enabled) {
            debugging = enabled;
        }
    }

    @Test
    @Config(shadows = DebuggingWebView.class)
    public void popupOfAReleaseBuildLeavesWebDebuggingOff() {
        open("1002", 3000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // False means debugging was either switched off or never switched on.
        assertFalse(DebuggingWebView.debugging);
    }

    @Test
    public void fillTaskPostsDeviceValues() throws Exception {
        CacheFacade.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "ups_appid", "wind01", -1L);
        open("1002", 3000);
        // Polls up to 200 times, 20 ms apart, without pumping the looper, until the fill request
        // is seen.
        for (int i = 0; i < 200 && BackendServer.hits("/user/fullfill").isEmpty(); i++) {
            Thread.sleep(20);
        }
        Map<String, String> p = BackendServer.hits("/user/fullfill").get(0).params;
        assertEquals("wind01", p.get("appid"));
        // Only presence is checked, since these device values vary from device to device.
        for (String k : new String[] {"va", "vb", "vc", "vd", "ve", "exid"}) {
            assertNotNull(k, p.get(k));
        }
    }
}
