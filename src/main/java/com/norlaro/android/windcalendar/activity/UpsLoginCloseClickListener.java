/*
 * Click listener for the login screen's close control. It finishes UpsLoginActivity without
 * dismissing any dialog first.
 */
package com.norlaro.android.windcalendar.activity;

import android.view.View;

class UpsLoginCloseClickListener implements View.OnClickListener {
    final UpsLoginActivity activity;

    UpsLoginCloseClickListener(UpsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
