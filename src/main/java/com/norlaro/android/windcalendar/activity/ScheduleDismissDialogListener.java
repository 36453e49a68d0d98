/*
 * Dialog button listener that only dismisses the dialog. The stored ScheduleActivity is kept, so
 * the schedule screen stays open.
 */
package com.norlaro.android.windcalendar.activity;

import android.content.DialogInterface;

class ScheduleDismissDialogListener implements DialogInterface.OnClickListener {
    final ScheduleActivity activity;

    ScheduleDismissDialogListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
