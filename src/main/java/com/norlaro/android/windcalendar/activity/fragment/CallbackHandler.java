package com.norlaro.android.windcalendar.activity.fragment;

import android.os.Handler;
import android.support.v4.app.Fragment;

/**
 * Main-thread handler kept by the earning fragments (WindZhuanFragment, UpsZhuanFragment) for
 * callbacks posted to them.
 */
class CallbackHandler extends Handler {

    CallbackHandler(Fragment fragment) {
    }
}
