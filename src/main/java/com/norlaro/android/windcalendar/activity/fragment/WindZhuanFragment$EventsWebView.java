package com.norlaro.android.windcalendar.activity.fragment;

import android.webkit.JavascriptInterface;

public class WindZhuanFragment$EventsWebView {
    final WindZhuanFragment fragment;

    public WindZhuanFragment$EventsWebView(WindZhuanFragment windZhuanFragment) {fragment = windZhuanFragment;
    }

    @JavascriptInterface
    public void doSomething(int event, int status, String metadata) {
        if (fragment.activityDialog != null) {
            fragment.activityDialog.dismiss();
        }
        switch (event) {
            case 102:
                fragment.requestUserData();
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void onClose() {
        if (fragment.activityDialog != null) {
            fragment.activityDialog.dismiss();
        }
    }
}
