/*
 * Takes the login screen through to the home screen and a red-packet result against the local
 * backend, and checks that an empty phone is refused before any request is sent. Setup starts and
 * resets the server for each test. The shared await helper, which other UI tests also use, idles
 * the main looper while polling a condition, so replies posted to the main thread can run.
 */
package com.daldarix.upsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.daldarix.upsdk.R;
import com.daldarix.upsdk.UpsMainActivity;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpsLoginActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        BackendServer.reset();
    }

    /** Idles the main looper until cond holds, for at most 10 s. */
    static void await(java.util.concurrent.Callable<Boolean> cond) throws Exception {
        // Gives up after 400 rounds without throwing, so a timeout shows up as a failing assert in
        // the caller.
        for (int i = 0; i < 400 && !cond.call(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void loginReachesHomeWithThatUsersValues() throws Exception {
        final Activity login = Robolectric.buildActivity(UpsLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ups_et_login_phone)).setText("13912345678");
        ((EditText) login.findViewById(R.id.ups_et_login_password)).setText("pw2468");
        login.findViewById(R.id.ups_btn_login_login).performClick();
        final Intent[] next = new Intent[1];
        // The assignment inside the lambda both tests and keeps the intent, so next[0] holds it
        // once the loop ends.
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(UpsMainActivity.class.getName(), next[0].getComponent().getClassName());
        // The uid from the login reply is stored under ups_uid, and the same uid is later sent
        // with /user/home/data.
        assertEquals("u20001", CacheFacade.getString(login, "ups_uid", ""));

        // Home is built from the captured intent, because Robolectric records started activities
        // but does not launch them.
        final Activity home = Robolectric.buildActivity(UpsMainActivity.class, next[0]).setup().get();
        final TextView uic = home.findViewById(R.id.ups_tv_main_uic);
        // The home values come from a later request, so the test waits for the user code before
        // reading balance and today's earnings.
        await(() -> "80020001".contentEquals(uic.getText()));
        assertEquals("80020001", uic.getText().toString());
        assertEquals("66.80", ((TextView) home.findViewById(R.id.ups_tv_now_balance)).getText().toString());
        assertEquals("2.35", ((TextView) home.findViewById(R.id.ups_tv_today_earn)).getText().toString());
        assertEquals("u20001", BackendServer.hits("/user/home/data").get(0).params.get("uid"));

        // a red packet of the grid opens its dialog, which opens the packet and shows the result
        ((AdapterView<?>) home.findViewById(R.id.gv_ups_packet)).performItemClick(null, 0, 0);
        // OK in the packet dialog leads to the result screen, which receives the bonus as a string
        // extra.
        ShadowDialog.getLatestDialog().findViewById(R.id.ups_dialog_ok).performClick();
        await(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(UpsPacketResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("0.88", next[0].getStringExtra("bonus"));
    }

    @Test
    public void emptyPhoneIsRefusedWithoutRequest() throws Exception {
        Activity login = Robolectric.buildActivity(UpsLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ups_et_login_password)).setText("pw2468");
        login.findViewById(R.id.ups_btn_login_login).performClick();
        // Idling lets the toast show; having no /user/login hit proves the check runs before any
        // request.
        shadowOf(getMainLooper()).idle();
        assertEquals(login.getString(R.string.ups_login_phone_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.hits("/user/login").isEmpty());
    }
}
