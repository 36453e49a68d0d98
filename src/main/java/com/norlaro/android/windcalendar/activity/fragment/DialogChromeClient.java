package com.norlaro.android.windcalendar.activity.fragment;

import android.support.v4.app.Fragment;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the earning fragments' activity popup: the default alert and progress handling.
 */
class DialogChromeClient extends WebChromeClient {

    DialogChromeClient(Fragment fragment) {
    }
}
