package com.norlaro.android.windcalendar.activity.fragment;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the activity popup: the default alert and progress handling.
 */
class ZhuanWebChromeClient extends WebChromeClient {
    final WindZhuanFragment fragment;

    ZhuanWebChromeClient(WindZhuanFragment fragment) {
        this.fragment = fragment;
    }
}
