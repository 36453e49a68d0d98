/*
 * Serves as the close-button handler of the reminder detail dialog; AlertDialog dismisses itself
 * after a button's listener runs.
 */
package com.norlaro.android.windcalendar.plugins;

import android.content.DialogInterface;

class ReminderDialogListener implements DialogInterface.OnClickListener {

    final ReminderMenuItemListener listener;

    ReminderDialogListener(ReminderMenuItemListener reminderMenuItemListener) {
        this.listener = reminderMenuItemListener;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
