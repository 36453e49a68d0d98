/*
 * Drives a loading dialog on the owning BrowserActivity from WebView page events. When a page
 * starts, the dialog is created and shown and the WebView is disabled; when the page finishes,
 * both steps are undone. The activity's progressDialog field is the shared state, and its null
 * check keeps only one dialog at a time.
 */
package com.norlaro.android.windcalendar.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class BrowserWebViewClient extends WebViewClient {
    final BrowserActivity activity;
    public BrowserWebViewClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load each link itself instead of handing it to the app.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        if (null != activity.progressDialog && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
            // Nulling the field lets the next onPageStarted build a fresh dialog.
            activity.progressDialog = null;
            activity.webView.setEnabled(true);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (null == activity.progressDialog) {
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("数据加载中，请稍后。。。");
            activity.progressDialog.show();
            activity.webView.setEnabled(false);
        }

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Appending an empty string means a null description shows as the text "null".
        Toast.makeText(activity, description + "", Toast.LENGTH_SHORT).show();
    }
}
