/*
 * Robolectric tests of UpsMainActivity and UpsZhuanFragment, fed home JSON read from the STUB_DATA
 * directory through the "home_json" extra or argument. They check the data-error toast for type 0,
 * the user code and balance shown from the JSON, and that the events pop-up appears on each launch
 * without turning on WebView debugging in a non-debuggable build. They also check that a refresh
 * answered with HTTP 500 by BackendServer hides the spinner and shows the network-error toast.
 */
package com.daldarix.upsdk;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Files;
import java.nio.file.Paths;

import static android.os.Looper.getMainLooper;
import static com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpsMainActivityTest {

    @Test
    public void typeZeroShowsDataError() {
        Robolectric.buildActivity(UpsMainActivity.class, new Intent().putExtra("ups_main_type", 0)).setup();
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fragmentShowsHomeJsonItIsGiven() throws Exception {
        // Reads the stored home response for one user; Paths.get throws if the STUB_DATA
        // environment variable is unset.
        String json = new String(Files.readAllBytes(Paths.get(System.getenv("STUB_DATA"), "user/home/data/uid=u20001.json")), "UTF-8");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpsZhuanFragment fragment = new UpsZhuanFragment();
        Bundle args = new Bundle();
        args.putInt("ups_main_type", 3000);
        args.putString("home_json", json);
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, and idling the main looper runs any posted work
        // before the views are read.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        // Both expected strings come from that stored JSON.
        assertEquals("80020001", ((TextView) fragment.getView().findViewById(R.id.ups_tv_main_uic)).getText().toString());
        assertEquals("66.80", ((TextView) fragment.getView().findViewById(R.id.ups_tv_now_balance)).getText().toString());
    }

    @Test
    public void secondOpenStillShowsTheEventsPopUp() throws Exception {
        // eventJson fills the act field with a path, which is what makes the activity open the
        // events pop-up.
        Intent intent = new Intent().putExtra("ups_main_type", 3000).putExtra("home_json", eventJson());
        Robolectric.buildActivity(UpsMainActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        Dialog first = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(UpsMainActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        // Each launch must create and show its own dialog, not leave the first one as the latest.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @Config(shadows = DebugFlagWebView.class)
    public void eventsPopUpLeavesWebDebuggingOffInAReleaseBuild() throws Exception {
        // Clears the debuggable flag so the app looks like a release build to the code under test.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        Intent intent = new Intent().putExtra("ups_main_type", 3000).putExtra("home_json", eventJson());
        Robolectric.buildActivity(UpsMainActivity.class, intent).setup();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The shadow ORs every call, so any single true leaves the flag set.
        assertFalse(DebugFlagWebView.enabled);
    }

    @Test
    public void failedRefreshStopsTheSpinner() throws Exception {
        Intent intent = new Intent().putExtra("ups_main_type", 3000).putExtra("home_json", homeJson());
        assertFailedRefreshStopsSpinner(Robolectric.buildActivity(UpsMainActivity.class, intent).setup().get()
                .findViewById(android.R.id.content));
    }

    @Test
    public void fragmentFailedRefreshStopsTheSpinner() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpsZhuanFragment fragment = new UpsZhuanFragment();
        Bundle args = new Bundle();
        args.putInt("ups_main_type", 3000);
        args.putString("home_json", homeJson());
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertFailedRefreshStopsSpinner(fragment.getView());
    }

    private static void assertFailedRefreshStopsSpinner(View root) throws Exception {
        // Makes the home-data path answer 500; reset runs in finally so later tests get normal
        // responses.
        BackendServer.start();
        BackendServer.fail("/user/home/data", 500);
        try {
            shadowOf(getMainLooper()).idle();
            final View spinner = root.findViewById(R.id.header_progressbar);
            View pull = root.findViewById(R.id.ups_sv_main_pull);
            // Down at y 0 and move to y 2000 give (2000 - 0) / 2 = 1000 px of pull, enough to
            // fully show any header shorter than that, so the up starts a refresh.
            pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 2000, 0));
            pull.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 2000, 0));
            // The spinner must be visible right after the release, before the failed response
            // arrives.
            assertEquals(View.VISIBLE, spinner.getVisibility());
            // Then waits for the failure handling to hide it before checking the toast.
            waitFor(() -> spinner.getVisibility() == View.GONE);
            assertEquals("网络异常，请检查网络", ShadowToast.getTextOfLatestToast());
        } finally {
            BackendServer.reset();
        }
    }

    private static String homeJson() throws Exception {
        return new String(Files.readAllBytes(Paths.get(System.getenv("STUB_DATA"), "user/home/data/uid=u20001.json")), "UTF-8");
    }

    private static String eventJson() throws Exception {
        // Turns the empty act field into a path so the home data carries an event page.
        return homeJson().replace("\"act\":\"\"", "\"act\":\"/act/index\"");
    }

    /** Records whether anything switched web content debugging on. */
    @Implements(WebView.class)
    public static class DebugFlagWebView extends ShadowWebView {
        /**
         * Static so the static shadow method can record into it; it can only be turned on, never
         * back off.
         */
        static boolean enabled;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean on) {
            enabled |= on;
        }
    }
}
