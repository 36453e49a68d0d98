/*
 * Hosts a chain of web pages, one per instance of this activity, and moves between them by marker
 * words found in link URLs. Every instance pushes itself on a static stack in onCreate and removes
 * itself in onDestroy, so finishStack can close all but the first-pushed one. shouldOverrideUrl
 * routes links: "dbnewopen" opens a child instance for result, "dbbackrefresh" hands a URL back to
 * the parent through onActivityResult, and "dbbackrootrefresh" unwinds the stack and sets the
 * static pendingReload flag that onResume reads to reload the start URL.
 */
package com.norlaro.android.windcalendar.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;

import java.util.Stack;

public class CreditActivity extends Activity {

    public static ActivityMarker sharedHelper;
    // 用于存储所有打开的CreditActivity对象
    private static Stack<Activity> activityStack;
    // 是否需要在恢复时重载初始页面
    protected static Boolean pendingReload = false;
    /**
     * webview内核对象
     */
    protected WebView webView;
    /**
     * The URL this instance was started with or last refreshed to; shouldOverrideUrl compares each
     * link against it.
     */
    protected String currentUrl;
    /**
     * navColor and titleColor are forwarded unchanged into every intent that shouldOverrideUrl
     * builds.
     */
    protected String navColor;
    protected String titleColor;
    protected TextView titleView;
    // user-agent. 在框架内保持静态
    private static String userAgent;
    // 子页面跳转回调code.Activity.onActivityResult用
    private int requestCode = 100;

    /**
     * Must run after setContentView because it looks up the WebView; onCreate later overrides the
     * user agent and turns overview mode on.
     */
    protected void initWebView() {
        webView = (WebView) findViewById(R.id.flat_activity_web_view);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(false);
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        CookieManager.getInstance().setAcceptCookie(true);
        // Plugin state is set only on platform levels above FROYO.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    // 关闭Credit页面，并将其从页面栈中移除
    public void finishActivity(Activity target) {
        // A null target is ignored; otherwise it leaves the shared stack before it is finished.
        if (target != null) {
            activityStack.remove(target);
            target.finish();
        }
    }

    /**
     * Returns true when the link is handled here and false for schemes other than http and https,
     * which leaves them to default handling. "dbbackrootrefresh" also contains "dbbackroot" and
     * "dbback", so the more specific markers must be tested first.
     */
    protected boolean shouldOverrideUrl(WebView webView, String url) {
        // A link to the current URL is reloaded in this same view instead of opening anything.
        if (currentUrl.equals(url)) {
            webView.loadUrl(url);
            return true;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            if (url.contains("dbnewopen")) {
                Intent intent = new Intent();
                intent.setClass(this, this.getClass());
                intent.putExtra("navColor", navColor);
                intent.putExtra("titleColor", titleColor);
                // The marker is replaced by "none" in the child's start URL, for example
                // "...?a=dbnewopen" becomes "...?a=none".
                intent.putExtra("url", url.replace("dbnewopen", "none"));
                startActivityForResult(intent, requestCode);

            } else if (url.contains("dbbackrefresh")) {
                String refreshUrl = url.replace("dbbackrefresh", "none");
                Intent intent = new Intent();
                intent.putExtra("url", refreshUrl);
                intent.putExtra("navColor", navColor);
                intent.putExtra("titleColor", titleColor);

                // The result code is 100, which is the only code the parent's onActivityResult
                // acts on.
                setResult(requestCode, intent);
                finishActivity(this);
            } else if (url.contains("dbbackrootrefresh")) {
                String refreshUrl = url.replace("dbbackrootrefresh", "none");
                Intent intent = new Intent();
                intent.putExtra("url", refreshUrl);
                intent.putExtra("navColor", navColor);
                intent.putExtra("titleColor", titleColor);

                // Closes every instance above the first-pushed one, then flags that instance to
                // reload its start URL in onResume.
                finishStack();

                pendingReload = true;
            } else if (url.contains("dbbackroot")) {
                url.replace("dbbackroot", "none");
                // Closes everything down to the first-pushed instance, with no reload.
                finishStack();
            } else if (url.contains("dbback")) {
                url.replace("dbback", "none");
                finishActivity(this);
            } else if (url.endsWith(".apk") || url.contains(".apk?")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else {
                webView.loadUrl(url);
            }
            return true;
        }
        return false;
    }

    /**
     * Result code 99 does not match the 100 that onActivityResult checks, so the parent does not
     * load a new URL; its onResume calls the page hook instead.
     */
    protected void finishWithResult() {
        Intent intent = new Intent();
        setResult(99, intent);
        finishActivity(this);
    }

    /**
     * Pops size minus one instances, so the bottom one stays; with three open, the top two are
     * finished. When onDestroy later runs for them, they are already off the stack.
     */
    public void finishStack() {
        int stackSize = activityStack.size();
        for (int i = 0; i < stackSize - 1; i++) {
            activityStack.pop().finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the "dbbackrefresh" path sets code 100 and always adds a url extra; the parent
        // adopts it as currentUrl and clears any pending reload.
        if (resultCode == 100) {
            String url = data.getStringExtra("url");
            if (url != null) {
                currentUrl = url;
                webView.loadUrl(url);
                pendingReload = false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.flat_credit_activity);

        String title = getIntent().getStringExtra("title");

        titleView = (TextView) findViewById(R.id.flat_common_title_tv_content);
        titleView.setText(title);

        // title-back
        findViewById(R.id.flat_common_title_btn_back).setOnClickListener(new CreditBackClickListener(this));

        // bind webview
        initWebView();

        // url
        currentUrl = getIntent().getStringExtra("url");
        // Only a missing extra is rejected; an empty string passes through.
        if (currentUrl == null) {
            throw new RuntimeException("url can't be blank");
        }

        // activity stack
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.push(this);

        // user-agent
        if (userAgent == null) {
            userAgent = webView.getSettings().getUserAgentString() + " Duiba/1.0";
        }
        webView.getSettings().setUserAgentString(userAgent);
        // system set
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        // receiver client
        webView.setWebViewClient(new CreditWebViewClient(this));

        // credit
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.addJavascriptInterface(new CreditActivityRef(this), "duiba_app");
        }
        webView.loadUrl(currentUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityStack.remove(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes this page with a result instead of walking the web history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 需要重载时重新加载初始url
        if (pendingReload) {
            // The reload uses the URL from the launching intent, not any later currentUrl.
            currentUrl = getIntent().getStringExtra("url");
            webView.loadUrl(currentUrl);
            pendingReload = false;
        } else {
            // Without a pending reload, the page's onDBNewOpenBack function runs if it is defined,
            // for example when a child page closes.
            webView.loadUrl("javascript:if(window.onDBNewOpenBack){onDBNewOpenBack()}");
        }
    }
}
