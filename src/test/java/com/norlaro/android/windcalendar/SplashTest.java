/*
 * Robolectric tests of the splash routing. Each test starts the local BackendServer with its
 * default replies, or with a reply overridden for one path. It then builds SplashActivity, which
 * requests /user/home off the main thread and routes on the result. waitForRoute keeps idling the
 * main looper until a screen is started or a toast appears. The tests check where the splash goes,
 * what it caches, what it shows on errors and when offline, and that its worker thread and
 * location updates end.
 */
package com.norlaro.android.windcalendar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.android.volley.NetworkResponse;
import com.android.volley.ServerError;
import com.norlaro.android.windcalendar.utils.ShareHelper;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.utils.common.SharedPrefsUtil;
import com.norlaro.android.windcalendar.utils.net.ErrorMessages;
import com.norlaro.android.windcalendar.weather.LocationResolver;

import java.util.Collections;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private Context app;

    @Before
    public void setUp() throws Exception {
        // reset clears replies and hit counts left by earlier tests, so every test starts from the
        // default /user/home answer.
        BackendServer.start();
        BackendServer.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the splash starts a screen or shows a toast. */
    private Intent waitForRoute() throws InterruptedException {
        // The home request finishes on another thread and posts back to the main looper. The loop
        // therefore idles, checks and sleeps 25 ms, for up to 400 rounds, about 10 seconds. It
        // returns the started Intent, which is null when a toast came first, or null after the
        // time is up.
        for (int i = 0; i < 400; i++) {
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null || ShadowToast.getLatestToast() != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void firstStartOpensTheGuide() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForRoute();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("main_ui_type", -1));
        // With the default reply the passed home JSON carries approval 0, and with no stored
        // show_guide value the guide is shown first.
        assertTrue(next.getStringExtra("home_json").contains("\"approval\":0"));
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void approvalZeroOpensTheEarningHome() throws Exception {
        // Stored before the splash is built so it skips the guide and routes on approval alone.
        SharedPrefsUtil.put(app, "show_guide", false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = waitForRoute();
        assertEquals(WindMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3000, next.getIntExtra("ups_main_type", 0));
        assertTrue(next.getStringExtra("home_json").contains("\"approval\":0"));
        // The user id and the domob wall ratio from the home reply are cached for later screens.
        assertEquals("10001", CacheFacade.getString(app, "user_id", ""));
        assertEquals("100", CacheFacade.getString(app, "ups_wallratio_domob", ""));
        assertTrue(splash.get().isFinishing());
        // Exactly one home request is made, and it carries an acid parameter.
        assertEquals(1, BackendServer.hits("/user/home").size());
        assertNotNull(BackendServer.hits("/user/home").get(0).params.get("acid"));
    }

    @Test
    public void approvalOneOpensTheCalendar() throws Exception {
        // Same shape as the default reply but with approval 1, which routes to MainActivity
        // instead.
        BackendServer.answer("/user/home", "{\"code\":0,\"data\":{\"user\":{\"id\":\"7\"},\"wallratio\":{\"domob\":\"80\"},"
                + "\"wallnotice\":{\"down\":\"a\",\"deep\":\"b\"},\"riliconfig\":{\"approval\":1}}}");
        SharedPrefsUtil.put(app, "show_guide", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), waitForRoute().getComponent().getClassName());
    }

    @Test
    public void serverErrorsShowAMessageAndStay() throws Exception {
        // A reply with a nonzero code shows its err.msg as a toast, and the splash stays open.
        BackendServer.answer("/user/home", "{\"code\":5,\"err\":{\"msg\":\"账号异常\"}}");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitForRoute();
        assertEquals("账号异常", ShadowToast.getTextOfLatestToast());
        assertTrue(!splash.get().isFinishing());

        // waitForRoute returns as soon as any toast exists. Without this reset the second wait
        // would return at once on the old toast.
        ShadowToast.reset();
        BackendServer.fail("/user/home", 500);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitForRoute();
        // ErrorMessages words a status it has no message for as a general error.
        assertEquals(app.getString(R.string.error_message_general), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorBodyGivesItsMessage() throws Exception {
        // Checks ErrorMessages directly: the "error" field of a 404 body becomes the message.
        NetworkResponse reply = new NetworkResponse(404, "{\"error\":\"no such user\"}".getBytes("UTF-8"),
                Collections.<String, String>emptyMap(), false);
        assertEquals("no such user", ErrorMessages.getErrorMessage(new ServerError(reply), app));
    }

    /**
     * Scans the stacks of all live threads for a frame of a class named HomeTask. This shows
     * whether the splash's worker thread is still alive.
     */
    private static boolean homeTaskRuns() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement f : stack) {
                if (f.getClassName().endsWith(".HomeTask")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void homeTaskThreadEndsOnceItsRequestIsSent() throws Exception {
        SharedPrefsUtil.put(app, "show_guide", false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(WindMainActivity.class.getName(), waitForRoute().getComponent().getClassName());
        // Gives the worker up to 100 rounds of 20 ms to end after routing before asserting it is
        // gone.
        for (int i = 0; i < 100 && homeTaskRuns(); i++) {
            Thread.sleep(20);
        }
        assertFalse(homeTaskRuns());
    }

    @Test
    public void offlineShowsTheNetworkDialog() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash shows a dialog instead of calling the backend.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("网络错误请检查网络状态", shadowOf(dialog).getMessage().toString());

        // The positive button opens the wireless settings screen, and the negative button finishes
        // the splash.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash.get()).getNextStartedActivity().getAction());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.get().isFinishing());
        // No request may be sent while offline.
        assertEquals(0, BackendServer.hits("/user/home").size());
    }

    @Test
    public void locationUpdatesStopWhenTheSplashIsDestroyed() throws Exception {
        SharedPrefsUtil.put(app, "show_guide", false);
        // Clears the cached resolver so a new one registers its listener with this test's
        // LocationManager.
        ReflectionHelpers.setStaticField(LocationResolver.class, "instance", null);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        assertTrue(!shadowOf(locationManager).getRequestLocationUpdateListeners().isEmpty());
        waitForRoute();
        // Destroying the splash must remove every location listener it registered.
        splash.destroy();
        assertTrue(shadowOf(locationManager).getRequestLocationUpdateListeners().isEmpty());
    }

    @Test
    public void placeWithoutSubLocalityResolvesToItsCity() throws Exception {
        ReflectionHelpers.setStaticField(LocationResolver.class, "instance", null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Address address = new Address(Locale.CHINA);
        address.setLocality("上海市");
        // The shadowed Geocoder held by the resolver returns one address that has a locality but
        // no sub-locality.
        Geocoder geocoder = ReflectionHelpers.getStaticField(LocationResolver.class, "geocoder");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        // Delivering a network location makes the resolver geocode it and store the city on the
        // main looper.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(getMainLooper()).idle();
        // The stored name is the locality without its last character, URL-encoded, and the
        // matching city id is stored with it.
        assertEquals(ShareHelper.urlEncode("上海"), SharedPrefsUtil.get(app, "cityname", ""));
        assertEquals("101020100", SharedPrefsUtil.get(app, "cityid", ""));
    }
}
