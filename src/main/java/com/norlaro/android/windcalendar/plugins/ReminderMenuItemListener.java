/*
 * Handles the two swipe-menu buttons on a reminder row. Index 0 shows the reminder's content and
 * title in a dialog, and index 1 deletes the reminder.
 */
package com.norlaro.android.windcalendar.plugins;

import android.app.AlertDialog;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;
import com.norlaro.android.windcalendar.model.Reminder;

class ReminderMenuItemListener implements OnMenuItemClickListener {

    final SchedulePanel panel;

    ReminderMenuItemListener(SchedulePanel schedulePanel) {
        this.panel = schedulePanel;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        Reminder reminder = this.panel.reminderList.get(position);
        switch (index) {
            case 0:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this.panel.context);
                dialog.setTitle("提醒内容");
                dialog.setMessage(reminder.getContent() + "\n" + reminder.getTitle());
                dialog.setPositiveButton("关闭", new ReminderDialogListener(this));
                dialog.create().show();
                break;
            case 1:
                // The reminder is removed from the in-memory list, then from the database by id,
                // and then the adapter is notified. The object was fetched before removal, so its
                // id is still at hand.
                this.panel.reminderList.remove(position);
                this.panel.reminderDao.deleteReminder(reminder.getId());
                this.panel.reminderAdapter.notifyDataSetChanged();
                break;
        }
        return false;
    }
}
