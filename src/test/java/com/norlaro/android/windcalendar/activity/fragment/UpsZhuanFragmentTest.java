/*
 * Hosts UpsZhuanFragment alone in a bare FragmentActivity, with a cached ups_uid of "1003" and
 * type 3000. It waits for the backend reply to fill the tid text, then checks the shown earnings
 * and points and that user_id was cached.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import static com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpsZhuanFragmentTest {

    @Test
    public void showsTheUsersValuesFromTheBackend() throws Exception {
        backend.BackendServer.start();
        final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Saved before the fragment is added, so its first request can use this uid.
        CacheFacade.saveString(host, "ups_uid", "1003", -1L);
        UpsZhuanFragment fragment = new UpsZhuanFragment();
        Bundle args = new Bundle();
        args.putInt("ups_main_type", 3000);
        fragment.setArguments(args);
        // commitNow runs the transaction at once, so the fragment's views exist before the wait
        // starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // waitFor pumps the main looper between polls, which lets the reply reach the views.
        waitFor(() -> text(host, R.id.tid_text).length() > 0);
        // Moving the looper clock 2 s forward runs delayed posts, since the other fields may be
        // set later than tid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("80001003", text(host, R.id.tid_text));
        assertEquals("0.80", text(host, R.id.today_earn));
        assertEquals("120", text(host, R.id.today_points));
        assertEquals("5.60", text(host, R.id.total_points));
        // user_id ends up equal to the cached uid, "1003".
        assertEquals("1003", CacheFacade.getString(host, "user_id", ""));
    }

    private static String text(FragmentActivity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }
}
