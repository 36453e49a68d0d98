package com.norlaro.android.windcalendar.plugins;

import android.app.AlertDialog;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.h;
import com.norlaro.android.windcalendar.model.Reminder;

/**
 * Handles the reminder list swipe menu. Index 0 shows the reminder, and index 1 deletes it.
 */
class ReminderMenuItemListener implements h {

    final SchedulePanel panel;

    ReminderMenuItemListener(SchedulePanel schedulePanel) {
        this.panel = schedulePanel;
    }

    @Override
    public boolean a(int i, SwipeMenu menu, int i2) {
        Reminder reminder = this.panel.reminderList.get(i);
        switch (i2) {
            case 0:
                android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(this.panel.context);
                dialog.setTitle("提醒内容");
                dialog.setMessage(reminder.getContent() + "\n" + reminder.getTitle());
                dialog.setPositiveButton("关闭", new ReminderDialogListener(this));
                dialog.create().show();
                break;
            case 1:
                // The row leaves reminderList, which reminderAdapter wraps, before
                // notifyDataSetChanged. This keeps positions in step with the adapter.
                this.panel.reminderList.remove(i);
                this.panel.reminderDao.deleteReminder(reminder.getId());
                this.panel.reminderAdapter.notifyDataSetChanged();
                break;
        }
        return false;
    }
}
