/*
 * Serves as the close-button handler of the schedule detail dialog; AlertDialog dismisses itself
 * after a button's listener runs.
 */
package com.norlaro.android.windcalendar.plugins;

import android.content.DialogInterface;

class ScheduleDialogListener implements DialogInterface.OnClickListener {

    final ScheduleMenuItemListener listener;

    ScheduleDialogListener(ScheduleMenuItemListener scheduleMenuItemListener) {
        this.listener = scheduleMenuItemListener;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
