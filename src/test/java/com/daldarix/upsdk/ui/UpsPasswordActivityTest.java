/*
 * Covers the password-reset screen. Asking for a captcha starts a 100-second countdown that
 * disables the link, and submitting phone, new password and captcha changes the password and
 * returns to home. Error replies carrying a code and err.msg are shown as a toast: the captcha
 * link stays enabled with its label, or the user stays on the screen. Each test starts and resets
 * the backend and reuses UpsLoginActivityTest.await to wait for replies.
 */
package com.daldarix.upsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.daldarix.upsdk.R;
import com.daldarix.upsdk.UpsMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpsPasswordActivityTest {

    @Test
    public void captchaCountsDownThenThePasswordChanges() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        final Activity screen = Robolectric.buildActivity(UpsPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.ups_et_password_phone)).setText("13912345678");
        TextView captcha = screen.findViewById(R.id.ups_tv_password_capthas);
        // The countdown starts on the click, before the request returns, so its first label is
        // there after a single idle.
        captcha.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("100秒后重新获取", captcha.getText().toString());
        assertFalse(captcha.isEnabled());
        // Moving the looper clock by one second ticks the countdown once, from 100 to 99.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("99秒后重新获取", captcha.getText().toString());
        // The captcha request completes on its own schedule, apart from the countdown, so the test
        // waits for its hit before checking the phone that was sent.
        UpsLoginActivityTest.await(() -> !BackendServer.hits("/user/captchas").isEmpty());
        assertEquals("13912345678", BackendServer.hits("/user/captchas").get(0).params.get("phone"));

        ((EditText) screen.findViewById(R.id.ups_et_password_newpass)).setText("newpass1");
        // With the captcha field empty, submit shows a toast and sends no change request.
        screen.findViewById(R.id.ups_btn_password_login).performClick();
        assertEquals(screen.getString(R.string.ups_password_captchas_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.hits("/user/change/login").isEmpty());

        ((EditText) screen.findViewById(R.id.ups_et_password_captchas)).setText("246810");
        screen.findViewById(R.id.ups_btn_password_login).performClick();
        // peekNextStartedActivity does not consume the intent, so the following
        // getNextStartedActivity still returns it.
        UpsLoginActivityTest.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpsMainActivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries ups_main_type 3001; the default of 0 would show up if the extra
        // were missing.
        assertEquals(3001, home.getIntExtra("ups_main_type", 0));
        assertEquals("newpass1", BackendServer.hits("/user/change/login").get(0).params.get("password"));
    }

    @Test
    public void captchaErrorCodeShowsItsMessageAndAllowsARetry() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        // A reply with code 1003 and err.msg makes the screen show that message.
        BackendServer.answer("/user/captchas", "{\"code\":1003,\"err\":{\"msg\":\"请求过于频繁\"}}");
        Activity screen = Robolectric.buildActivity(UpsPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.ups_et_password_phone)).setText("13912345678");
        final TextView captcha = screen.findViewById(R.id.ups_tv_password_capthas);
        // The label from before the click is compared after the error, so no countdown text may
        // remain.
        String label = captcha.getText().toString();
        captcha.performClick();
        UpsLoginActivityTest.await(() -> "请求过于频繁".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请求过于频繁", ShadowToast.getTextOfLatestToast());
        assertEquals(label, captcha.getText().toString());
        assertTrue(captcha.isEnabled());
    }

    @Test
    public void passwordChangeErrorCodeStaysOnTheScreen() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        BackendServer.answer("/user/change/login", "{\"code\":1002,\"err\":{\"msg\":\"验证码错误\"}}");
        final Activity screen = Robolectric.buildActivity(UpsPasswordActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.ups_et_password_phone)).setText("13912345678");
        ((EditText) screen.findViewById(R.id.ups_et_password_newpass)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.ups_et_password_captchas)).setText("111111");
        screen.findViewById(R.id.ups_btn_password_login).performClick();
        // Waiting for either outcome ends the wait whichever comes first, so the asserts can tell
        // a wrong navigation from a slow reply.
        UpsLoginActivityTest.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())
                || shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }
}
