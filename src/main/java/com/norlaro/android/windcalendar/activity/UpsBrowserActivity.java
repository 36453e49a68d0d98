/*
 * Opens a web page whose path and title come from intent extras, builds a full URL with fixed
 * query parameters, and shows it in a WebView. The WebView is wired to a JsBridge and to the
 * UpsBrowser chrome, page and download handlers. onCreate runs initFromIntent first and only when
 * both extras are present looks up the loading views and the WebView and calls setupWebView.
 * setupWebView copies a cached cookie onto a fixed set of hosts before loading. The back key walks
 * the WebView history, and pause and resume go to AnalyticsUtil.
 */
package com.norlaro.android.windcalendar.activity;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.utils.AnalyticsUtil;
import com.norlaro.android.windcalendar.utils.StringUtils;
import com.norlaro.android.windcalendar.utils.cache.CacheFacade;
import com.norlaro.android.windcalendar.webbridge.JsBridge;
import com.norlaro.android.windcalendar.weight.RoundProgressBar;

public class UpsBrowserActivity extends Activity {
    private TextView titleView;
    /**
     * Stays "?" unless the incoming URL already has a query, in which case initFromIntent switches
     * it to "&".
     */
    private String paramSeparator = "?";
    WebView webView;
    LinearLayout loadingLayout;
    RoundProgressBar progressBar;
    private String url;
    private String title;

    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setDomStorageEnabled(true);
        // Page scripts reach the bridge under the name "ups_sdk_browser".
        webView.addJavascriptInterface(new JsBridge(this, webView), "ups_sdk_browser");
        // A color of 0 makes the WebView background fully transparent.
        webView.setBackgroundColor(0);
        webView.setVisibility(View.VISIBLE);
        webView.setWebChromeClient(new UpsBrowserChromeClient(this));
        webView.setWebViewClient(new UpsBrowserWebViewClient(this));
        webView.setDownloadListener(new UpsBrowserDownloadListener(this));

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie cached under "cookie", or an empty string if none is cached, is set unchanged
        // on every listed host.
        String cookie = CacheFacade.getString(this, "cookie", "");
        cookieManager.setCookie("http://appservice.example", cookie);
        cookieManager.setCookie("http://api.appservice.example", cookie);
        cookieManager.setCookie("http://203.0.113.10", cookie);
        cookieManager.setCookie("http://cdn.appservice.example", cookie);
        cookieManager.setCookie("http://www.appservice.example", cookie);
        // Web contents debugging is turned on only for debuggable builds on KITKAT and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.loadUrl(url);
    }

    /**
     * Returns true, meaning nothing was set up, when the url or title extra is empty; only
     * otherwise are url, the title view and the back listener prepared.
     */
    private boolean initFromIntent() {
        boolean exit = true;
        this.title = this.getIntent().getStringExtra("title");
        String url = this.getIntent().getStringExtra("url");
        int cdn = this.getIntent().getIntExtra("cdn", -1);

        if (!(StringUtils.isEmpty(url) || StringUtils.isEmpty(this.title))) {
            exit = false;

            // A path with "?" gets "&" before the added parameters, for example "/p?id=3" gives
            // "/p?id=3&vc=5&vn=V1.4", while "/p" gives "/p?vc=5&vn=V1.4".
            if (url.contains("?")) {
                paramSeparator = "&";
            }
            // Any URL containing "http" is used as given; otherwise a cdn extra of 1 selects the
            // CDN host and any other value, including a missing extra (-1), selects the default
            // host.
            if (url.contains("http")) {
                this.url = url + paramSeparator + "vc=5" + "&vn=V1.4";
            } else if (cdn == 1) {
                this.url = "http://cdn.appservice.example" + url + paramSeparator + "vc=5" + "&vn=V1.4";
            } else {
                this.url = "http://www.appservice.example" + url + paramSeparator + "vc=5" + "&vn=V1.4";
            }

            this.titleView = (TextView) findViewById(R.id.flat_common_title_tv_content);
            titleView.setText(title);

            findViewById(R.id.flat_common_title_btn_back).setOnClickListener(new UpsBrowserBackClickListener(this));
        }
        return exit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ups_browser);
        boolean exit = initFromIntent();
        if (!exit) {
            this.loadingLayout = (LinearLayout) findViewById(R.id.simple_progress_container);
            this.progressBar = (RoundProgressBar) findViewById(R.id.simple_progress_bar);
            this.webView = (WebView) findViewById(R.id.ups_browser_web_view);

            setupWebView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsUtil.pauseAnalytics(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsUtil.resumeAnalytics(this);
    }
}
