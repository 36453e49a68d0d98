/*
 * Hands each download that a page starts in the browser activity to the system as an ACTION_VIEW
 * intent for its URL.
 */
package com.norlaro.android.windcalendar.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.widget.Toast;

/**
 * A download started by a page of the task-centre browser is handed to the system.
 */
class UpsBrowserDownloadListener implements DownloadListener {
    final UpsBrowserActivity activity;

    UpsBrowserDownloadListener(UpsBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // This is a plain suffix check, so a URL with a query string after the apk name gets no
        // toast, though it is still handed off.
        if (url.endsWith("apk")) {
            Toast.makeText(activity, "正在飞速帮您下载，请稍后...", Toast.LENGTH_SHORT).show();
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
