/*
 * Lets page JavaScript in the fragment's dialog WebView call back into UpsZhuanFragment. Both
 * methods dismiss the current activityDialog when one exists, and doSomething also refetches the
 * main data when code is 102.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.webkit.JavascriptInterface;

public class EventsWebView {
    final UpsZhuanFragment fragment;

    public EventsWebView(UpsZhuanFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void doSomething(int code, int diff, String message) {
        if (fragment.activityDialog != null) {
            fragment.activityDialog.dismiss();
        }
        if (code == 102) {
            fragment.requestData();
        }
    }

    @JavascriptInterface
    public void onClose() {
        if (fragment.activityDialog != null) {
            fragment.activityDialog.dismiss();
        }
    }
}
