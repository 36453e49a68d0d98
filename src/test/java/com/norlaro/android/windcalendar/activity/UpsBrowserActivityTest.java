/*
 * Drives the in-app browser screen under Robolectric. It seeds a cached cookie and launches the
 * screen with a title, a relative url and a cdn flag. It then checks the address loaded, the
 * cookie copied into the WebView cookie store, the loading overlay following page progress, and
 * back handling that first walks WebView history and then closes the screen.
 */
package com.norlaro.android.windcalendar.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpsBrowserActivityTest {

    @Test
    public void loadsPageAndBackGoesBackThenCloses() {
        CacheFacade.saveString(RuntimeEnvironment.getApplication(), "cookie", "sid=ab", -1L);
        UpsBrowserActivity a = Robolectric.buildActivity(UpsBrowserActivity.class, new Intent()
                .putExtra("title", "每日签到").putExtra("url", "/task/sign").putExtra("cdn", 1)).setup().get();
        // With cdn set to 1, the relative path "/task/sign" is put on the cdn host, and the vc and
        // vn query parameters are appended.
        assertEquals("http://cdn.appservice.example/task/sign?vc=5&vn=V1.4", shadowOf(a.webView).getLastLoadedUrl());
        assertEquals("sid=ab", CookieManager.getInstance().getCookie("http://www.appservice.example"));
        shadowOf(a.webView).getWebChromeClient().onProgressChanged(a.webView, 40);
        assertEquals(View.VISIBLE, a.loadingLayout.getVisibility());
        shadowOf(a.webView).getWebChromeClient().onProgressChanged(a.webView, 100);
        assertEquals(View.GONE, a.loadingLayout.getVisibility());

        // Two history entries make canGoBack true, so exactly one back press is used up inside the
        // WebView.
        shadowOf(a.webView).pushEntryToHistory("http://cdn.appservice.example/task/sign");
        shadowOf(a.webView).pushEntryToHistory("http://www.appservice.example/task/next");
        // A key other than back returns false, which leaves it to the default handling.
        assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(a.webView.canGoBack());
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.webView.canGoBack());
        // Once the history is used up, the title bar's back button is what finishes the activity.
        a.findViewById(R.id.flat_common_title_btn_back).performClick();
        assertTrue(a.isFinishing());
    }
}
