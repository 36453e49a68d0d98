/*
 * Exercises the offer-wall manager against the local BackendServer under Robolectric. The tests
 * cover fetching the offer list, reporting installed packages, loading one offer's detail
 * asynchronously and opening its download, honouring limits, and passing task-state changes to a
 * listener. Before each test, setup restarts the server, points the manager's singleton at the
 * current application and calls init. Results that arrive through callbacks are awaited by idling
 * the main looper while polling a flag.
 */
package com.daldarix.upsdk.rice.os.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.daldarix.upsdk.rice.libs.adsbase.offer.state.task.event.TaskStateDispatcher;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiyOfferWallManagerTest {

    /**
     * The process-wide singleton, fetched again and re-initialised before every test.
     */
    private DiyOfferWallManager manager;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Reset drops answers and hits left by earlier tests, so each test sees the default
        // replies and counts hits from zero.
        BackendServer.reset();
        manager = DiyOfferWallManager.getInstance(RuntimeEnvironment.getApplication());
        // The singleton keeps the first test's application; each test has its own.
        DiyOfferWallManager.appContext = RuntimeEnvironment.getApplication();
        manager.init();
    }

    /**
     * Polls up to 200 times, 20 ms apart (about 4 s), running queued main-looper tasks each round
     * so callbacks posted to the main thread can set done[0]. It returns quietly on timeout, so a
     * missed callback shows up as a failing assert afterwards.
     */
    private static void idleUntil(boolean[] done) throws InterruptedException {
        for (int i = 0; i < 200 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void offersKeepActionTypes3And5AndReportInstalledOnes() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.notes";
        // Registering the package with the shadow PackageManager makes it appear installed to the
        // manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        AppSummaryObjectList offers = manager.getOffers(1, false);

        // The default list reply gives two offers for page 1, in the server's order.
        assertEquals(2, offers.size());
        assertEquals(3101, offers.get(0).getAdId());
        assertEquals(3102, offers.get(1).getAdId());
        assertEquals("随手记账", offers.get(0).getAppName());
        assertEquals(1, BackendServer.hits("/ow/list").size());
        // The installed offer is reported once and counts as done (3, then 13): its points go.
        assertEquals("com.example.notes", BackendServer.hits("/ow/report").get(0).params.get("pn"));
        assertEquals(4, offers.get(0).getAdTaskStatus());
        assertEquals(1, offers.get(1).getAdTaskStatus());
        // A second fetch of the same page sends no new report, so the report count stays at one.
        manager.getOffers(1, false);
        assertEquals(1, BackendServer.hits("/ow/report").size());
    }

    @Test
    public void detailOfOneOfferArrivesAndOpensItsDownload() throws Exception {
        AppSummaryObject summary = manager.getOffers(1, false).get(0);
        final AppDetailObject[] got = new AppDetailObject[1];
        final boolean[] done = new boolean[1];
        // Each of the three callbacks sets done, so the wait ends on success, failure or error
        // alike; only the loaded callback fills got.
        manager.fetchDetailAsync(summary, new AppDetailDataInterface() {
            public void onAppDetailLoaded(Context context, AppDetailObject detail) {
                got[0] = detail;
                done[0] = true;
            }

            public void onAppDetailLoadFailed() {
                done[0] = true;
            }

            public void onAppDetailLoadError(int errorCode) {
                done[0] = true;
            }
        });
        idleUntil(done);

        assertEquals("简单好用的记账应用，一键记录日常收支。", got[0].getDescription());
        assertEquals(3101, got[0].getAdId());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.openDetail(activity, got[0]);
        // The VIEW intent may appear after openDetail returns, so the application's started
        // activities are polled for up to about 4 s.
        Intent started = null;
        for (int i = 0; i < 200 && started == null; i++) {
            Thread.sleep(20);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The expected data is the backend base URL, read from the system property the server
        // sets, followed by /apk/ and the ad id.
        assertEquals(System.getProperty(BackendServer.PROPERTY) + "/apk/3101.apk", started.getDataString());
    }

    @Test
    public void limitsStopTheRequest() throws Exception {
        manager.getOffers(1, false);
        assertNotNull(manager.getLimitModel());
        // Fetching offers also calls /ow/limit, and the sign parameter it sends is compared with a
        // fixed value.
        assertEquals("f3a9c17e", BackendServer.hits("/ow/limit").get(0).params.get("sign"));

        // Once /ow/limit answers with this reply, getLimitModel returns null.
        BackendServer.answer("/ow/limit", "{\"c\":0,\"d\":{\"it\":21,\"il\":20}}");
        assertNull(manager.getLimitModel());

        // The offer list marks 3102 with a daily limit: opening it downloads nothing.
        AppSummaryObject limited = manager.getOffers(1, false).get(1);
        final boolean[] done = new boolean[1];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This openDetail overload reports the limit through onDownloadLimit; the final assert
        // checks that no activity was started.
        manager.openDetail(activity, manager.getDetail(limited), new AdDownloadLimitListener() {
            public void onDownloadLimit() {
                done[0] = true;
            }
        });
        idleUntil(done);
        assertTrue(done[0]);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void stateChangesReachTheListener() throws Exception {
        // Replaces the list reply with a single offer, 3201, for com.example.game, so the states
        // pushed below match it.
        BackendServer.answer("/ow/list", "{\"c\":0,\"d\":{\"ad\":[{\"wadid\":3201,\"pn\":\"com.example.game\","
                + "\"at\":3,\"points\":60}]}}");
        AppSummaryObject offer = manager.getOffers(1, false).get(0);
        final List<String> seen = new ArrayList<String>();
        DiyAppNotify listener = new DiyAppNotify() {
            public void onDownloadStatusChanged(int adId, int state) {
                seen.add(adId + ":" + state);
            }

            public void onAppDownloadFailed(int adId) {
            }

            public void onAppDownloadProgress(int adId, long totalSize, long downloadedSize, int percent, long speed) {
            }
        };
        manager.addListener(listener);
        // States are pushed by package name through the dispatcher. Idling the main looper
        // afterwards delivers them to the listener before it is removed.
        TaskStateDispatcher.getInstance().updateTaskState("com.example.game", 3, 1);
        TaskStateDispatcher.getInstance().updateTaskState("com.example.game", 4, 1);
        TaskStateDispatcher.getInstance().updateTaskState("com.example.game", 13, 1);
        shadowOf(Looper.getMainLooper()).idle();
        manager.removeListener(listener);

        // Three updates give only two listener calls, with state 1 and then 0. The offer object
        // itself ends at status 3, and a fresh fetch shows its points as 0.
        assertEquals("[3201:1, 3201:0]", seen.toString());
        assertEquals(3, offer.getAdTaskStatus());
        assertEquals(0, manager.getOffers(1, false).get(0).getPoints());
    }
}
