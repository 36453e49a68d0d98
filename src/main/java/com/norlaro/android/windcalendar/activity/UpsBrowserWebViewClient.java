/*
 * Keeps every link the in-app browser opens inside the same WebView, and turns paths without a
 * scheme into full site addresses.
 */
package com.norlaro.android.windcalendar.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norlaro.android.windcalendar.utils.StringUtils;

class UpsBrowserWebViewClient extends WebViewClient {
    final UpsBrowserActivity activity;

    UpsBrowserWebViewClient(UpsBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        try {
            // A url without "http" is treated as a path on the site host, so "/task/1" loads as
            // the host followed by "/task/1". An empty url loads the bare host.
            if (StringUtils.isEmpty(url) || !url.contains("http")) {

                view.loadUrl("http://www.app-site.example" + url);

            } else {
                view.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true tells the WebView the load was handled here, even if loadUrl threw.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
