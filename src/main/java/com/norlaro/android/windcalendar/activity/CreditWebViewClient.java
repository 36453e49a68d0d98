/*
 * Forwards every URL-loading decision of a web view to the credit activity; a true answer stops
 * WebView from loading the URL itself.
 */
package com.norlaro.android.windcalendar.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CreditWebViewClient extends WebViewClient {
    final CreditActivity activity;

    CreditWebViewClient(CreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return activity.shouldOverrideUrl(view, url);
    }
}
