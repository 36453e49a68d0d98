/*
 * Back button for the in-app browser. It steps back through the WebView history while there is an
 * earlier page, and finishes UpsBrowserActivity only when there is none.
 */
package com.norlaro.android.windcalendar.activity;

import android.view.View;

class UpsBrowserBackClickListener implements View.OnClickListener {
    final UpsBrowserActivity activity;

    UpsBrowserBackClickListener(UpsBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
