/*
 * Mirrors WebView load progress on the UpsBrowserActivity loading layout and progress bar.
 * JavaScript alerts are left to the default WebChromeClient handling.
 */
package com.norlaro.android.windcalendar.activity;

import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class UpsBrowserChromeClient extends WebChromeClient {
    final UpsBrowserActivity activity;

    UpsBrowserChromeClient(UpsBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress runs from 0 to 100. At 100 both views are hidden. Below 100 both are shown and
        // the bar is set, so a value of 40 shows the bar at 40.
        if (newProgress >= 100) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.loadingLayout.setVisibility(View.VISIBLE);
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
