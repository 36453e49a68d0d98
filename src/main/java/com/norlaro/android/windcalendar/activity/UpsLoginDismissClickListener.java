/*
 * Closes the login screen from its switch dialog. The dialog is dismissed first, and then
 * UpsLoginActivity finishes.
 */
package com.norlaro.android.windcalendar.activity;

import android.view.View;

class UpsLoginDismissClickListener implements View.OnClickListener {
    final UpsLoginActivity activity;

    UpsLoginDismissClickListener(UpsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchDialog.dismiss();
        activity.finish();
    }
}
