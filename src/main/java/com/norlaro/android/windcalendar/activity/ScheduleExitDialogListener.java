/*
 * Dialog button listener that dismisses the dialog first and then finishes ScheduleActivity, so
 * the dialog closes before its host goes away.
 */
package com.norlaro.android.windcalendar.activity;

import android.content.DialogInterface;

class ScheduleExitDialogListener implements DialogInterface.OnClickListener {
    final ScheduleActivity activity;

    ScheduleExitDialogListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
