/*
 * Exercises the phone-and-password login screen against the local BackendServer. Each test starts
 * and resets the server, builds the activity, fills both fields and taps submit. It then checks
 * one of three outcomes: the main screen started with cached ids, the server's failure text shown
 * as a toast, or a malformed phone number never reaching /user/login.
 */
package com.norlaro.android.windcalendar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.WindMainActivity;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpsLoginActivityTest {
    private UpsLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // Resetting after start makes the hit counts start from zero, which
        // badPhoneNumberIsNotSent relies on.
        BackendServer.reset();
        activity = Robolectric.buildActivity(UpsLoginActivity.class).setup().get();
    }

    private void submit(String phone, String password) throws Exception {
        ((EditText) activity.findViewById(R.id.edt_account)).setText(phone);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        activity.findViewById(R.id.btn_submit).performClick();
        // The progress dialog closing marks the reply as handled. waitFor idles the main looper
        // between checks so that the reply callback can run at all.
        UpsZhuanTaskActivityTest.waitFor(() -> !activity.progressDialog.isShowing());
    }

    @Test
    public void successSavesIdsAndOpensMain() throws Exception {
        submit("13800138000", "abc123");
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(WindMainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is told to open with type 3001, not the 3000 other tests pass.
        assertEquals(3001, main.getIntExtra("ups_main_type", 0));
        assertEquals("u10086", CacheFacade.getString(activity, "ups_uid", ""));
        // ups_uid ("u10086") and user_id ("20086") hold different values, so the two keys are
        // filled from different parts of the reply.
        assertEquals("20086", CacheFacade.getString(activity, "user_id", ""));
    }

    @Test
    public void failureShowsServerMessage() throws Exception {
        submit("13800138000", "wrong");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void badPhoneNumberIsNotSent() throws Exception {
        ((EditText) activity.findViewById(R.id.edt_account)).setText("12345");
        ((EditText) activity.findViewById(R.id.edt_password)).setText("abc123");
        // No waiting is needed here, because the five-digit number is rejected before any request
        // is made.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals(activity.getString(R.string.ups_login_phone_hint), ShadowToast.getTextOfLatestToast());
        // Zero hits proves that validation stops the request, not just the UI.
        assertEquals(0, BackendServer.hits("/user/login").size());
    }
}
