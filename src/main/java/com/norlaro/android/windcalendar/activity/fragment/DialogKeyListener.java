package com.norlaro.android.windcalendar.activity.fragment;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

/**
 * Keeps the activity popup of the earning fragments open on back and search: only the page closes
 * it (EventsWebView onClose / doSomething).
 */
class DialogKeyListener implements DialogInterface.OnKeyListener {

    DialogKeyListener(Fragment fragment) {
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
    }
}
