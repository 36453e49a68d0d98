/*
 * Wraps the WebView's chrome callbacks for a BrowserActivity, keeping that activity in a field and
 * passing JavaScript alerts unchanged to the default WebChromeClient handling.
 */
package com.norlaro.android.windcalendar.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BrowserChromeClient extends WebChromeClient {

    final BrowserActivity browser;

    BrowserChromeClient(BrowserActivity activity) {
        browser = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        return super.onJsAlert(view,url,message,result);
    }
}
