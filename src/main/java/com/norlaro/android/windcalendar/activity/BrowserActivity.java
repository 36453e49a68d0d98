/*
 * Shows a web page in a WebView, taking the address and header title from the launching intent
 * extras "broswer_url" and "broswer_title". onCreate configures the WebView and hands page and
 * chrome events to BrowserWebViewClient and BrowserChromeClient, both given this activity. The
 * header back button and the hardware back key each step back through the WebView history first;
 * the button finishes the activity when there is no history, while the key falls through to the
 * default handling. onPause and onResume forward to AnalyticsUtil.
 */
package com.norlaro.android.windcalendar.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norlaro.android.windcalendar.R;
import com.norlaro.android.windcalendar.utils.AnalyticsUtil;

public class BrowserActivity extends Activity implements View.OnClickListener {

    WebView webView;
    ProgressDialog progressDialog;
    private String url;
    private String title;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_btn:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        // The extra is copied into url only when it is non-empty, so an empty extra leaves url at
        // its previous value.
        String _url = getIntent().getStringExtra("broswer_url");
        if (!TextUtils.isEmpty(_url)) {
            url = _url;
        }
        title = getIntent().getStringExtra("broswer_title");
        webView = (WebView) findViewById(R.id.webview_content);
        TextView titleView = (TextView) findViewById(R.id.header_title_tv);
        titleView.setText(title);
        findViewById(R.id.header_back_btn).setOnClickListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        // Both clients are built with this activity, so they can reach its fields and views.
        webView.setWebViewClient(new BrowserWebViewClient(this));
        webView.setWebChromeClient(new BrowserChromeClient(this));
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while the page has
        // history to go back to.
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
