package com.norlaro.android.windcalendar.activity.fragment;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the activity popup: the default alert and progress handling.
 */
class DialogChromeClient extends WebChromeClient {
    final UpsZhuanFragment fragment;

    DialogChromeClient(UpsZhuanFragment fragment) {
        this.fragment = fragment;
    }
}
