/*
 * Robolectric test of CreditActivity's web view. It opens instances with the mall URL and title,
 * and feeds URLs straight to the view's WebViewClient. It checks each routing outcome: load in
 * place, leave to the system, open a child screen, view an apk, and finish with or without a
 * result. Several instances stay open in one test, so the finishing checks depend on the order
 * they were opened.
 */
package com.norlaro.android.windcalendar.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlaro.android.windcalendar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CreditActivityTest {

    /**
     * The start URL used by every instance that open builds.
     */
    private static final String MALL = "http://www.duiba.example/mall/index";

    private CreditActivity open() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CreditActivity.class);
        in.putExtra("url", MALL);
        in.putExtra("title", "积分商城");
        return Robolectric.buildActivity(CreditActivity.class, in).setup().get();
    }

    /**
     * Calls shouldOverrideUrlLoading directly. The result tells whether the activity handled the
     * URL itself.
     */
    private boolean tap(CreditActivity a, String url) {
        WebViewClient client = shadowOf(a.webView).getWebViewClient();
        return client.shouldOverrideUrlLoading(a.webView, url);
    }

    @Test
    public void handlesEachKindOfMallUrl() {
        CreditActivity root = open();
        WebView web = root.webView;
        // The user agent must end with the expected suffix, and a JavaScript interface must be
        // registered under duiba_app.
        assertTrue(web.getSettings().getUserAgentString().endsWith(" Duiba/1.0"));
        assertNotNull(shadowOf(web).getJavascriptInterface("duiba_app"));
        assertEquals("积分商城", root.titleView.getText().toString());

        // A plain URL is handled by loading it in the same web view, and a tel: URL is left
        // unhandled (false).
        assertTrue(tap(root, "http://www.duiba.example/mall/item?id=3"));
        assertEquals("http://www.duiba.example/mall/item?id=3", shadowOf(web).getLastLoadedUrl());
        assertFalse(tap(root, "tel:4001234567"));

        // The dbnewopen marker opens a new CreditActivity for result, with the marker replaced by
        // "none".
        assertTrue(tap(root, "http://www.duiba.example/goods/5?dbnewopen"));
        ShadowActivity.IntentForResult sub = shadowOf(root).getNextStartedActivityForResult();
        assertEquals(CreditActivity.class.getName(), sub.intent.getComponent().getClassName());
        assertEquals("http://www.duiba.example/goods/5?none", sub.intent.getStringExtra("url"));

        // An .apk link is handed to the system as ACTION_VIEW with the same URL.
        assertTrue(tap(root, "http://dl.duiba.example/app/game.apk"));
        Intent apk = shadowOf(root).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, apk.getAction());
        assertEquals("http://dl.duiba.example/app/game.apk", apk.getDataString());

        CreditActivity child = open();
        // dbbackrefresh finishes this screen with result code 100 and the URL, with its marker
        // replaced by "none".
        assertTrue(tap(child, "http://www.duiba.example/mall/index?dbbackrefresh"));
        assertTrue(child.isFinishing());
        assertEquals(100, shadowOf(child).getResultCode());
        assertEquals("http://www.duiba.example/mall/index?none", shadowOf(child).getResultIntent().getStringExtra("url"));

        CreditActivity second = open(), third = open();
        // dbbackrootrefresh finishes the later instances but keeps root, opened first, and sets
        // the static pendingReload flag.
        assertTrue(tap(third, "http://www.duiba.example/mall/index?dbbackrootrefresh"));
        assertTrue(third.isFinishing() && second.isFinishing());
        assertFalse(root.isFinishing());
        assertTrue(CreditActivity.pendingReload);

        CreditActivity back = open();
        // dbback and dbbackroot each finish the tapped screen while root stays open.
        assertTrue(tap(back, "http://www.duiba.example/order?dbback"));
        assertTrue(back.isFinishing());
        assertFalse(root.isFinishing());
        CreditActivity deep = open();
        assertTrue(tap(deep, "http://www.duiba.example/order?dbbackroot"));
        assertTrue(deep.isFinishing());
        assertFalse(root.isFinishing());
    }
}
