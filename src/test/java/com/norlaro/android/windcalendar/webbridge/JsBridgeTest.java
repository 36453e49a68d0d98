package com.norlaro.android.windcalendar.webbridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import com.norlaro.android.windcalendar.R;

import com.norlaro.android.windcalendar.WindMainActivity;
import com.norlaro.android.windcalendar.activity.UpsBrowserActivity;
import com.norlaro.android.windcalendar.activity.UpsZhuanTaskActivity;
import com.norlaro.android.windcalendar.utils.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    public static class Sms extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {"body"});
            c.addRow(new Object[] {"【红包】您的验证码是482913，5分钟内有效"});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private UpsBrowserActivity page() {
        return Robolectric.buildActivity(UpsBrowserActivity.class, new Intent()
                .putExtra("title", "t").putExtra("url", "http://www.appservice.example/p")).setup().get();
    }

    private JsBridge bridge(UpsBrowserActivity a) {
        return (JsBridge) shadowOf((WebView) a.findViewById(R.id.ups_browser_web_view)).getJavascriptInterface("ups_sdk_browser");
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void doSomethingClosesOrOpens() {
        UpsBrowserActivity a = page();
        bridge(a).doSomething(102, 0, "");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(WindMainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3001, i.getIntExtra("ups_main_type", 0));
        bridge(a).doSomething(103, 2, "");
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(UpsZhuanTaskActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("current", 0));
        a = page();
        bridge(a).doSomething(101, 0, "");
        assertTrue(a.isFinishing());
    }

    @Test
    public void captchaCopyToastExchange() {
        Robolectric.setupContentProvider(Sms.class, "sms");
        UpsBrowserActivity a = page();
        JsBridge b = bridge(a);
        b.onCaptchas();
        a.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
        idle();
        assertEquals("javascript:onCaptchas('482913')", shadowOf(b.webView).getLastLoadedUrl());

        b.onOneKeyShare(" http://www.appservice.example/i/1 ");
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.appservice.example/i/1", cm.getText().toString());
        b.onToast("已领取", 0);
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        b.onExchange("/exchange/index", "10元");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(UpsBrowserActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("/exchange/index", i.getStringExtra("url"));
    }

    @Test
    public void shareShowsDialogAndShares() {
        UpsBrowserActivity a = page();
        bridge(a).onShare("http://www.appservice.example/i/1", "", "红包", "来赚钱");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ShareDialog && d.isShowing());
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(0)).performItemClick(null, 2, 2);
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
    }
}
