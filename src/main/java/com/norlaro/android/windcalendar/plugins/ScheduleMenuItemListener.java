/*
 * Handles the two swipe-menu buttons on a schedule row. Index 0 shows the record's summary and
 * title in a dialog, and index 1 deletes the record.
 */
package com.norlaro.android.windcalendar.plugins;

import android.app.AlertDialog;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;
import com.norlaro.android.windcalendar.model.Record;

class ScheduleMenuItemListener implements OnMenuItemClickListener {

    final SchedulePanel panel;

    ScheduleMenuItemListener(SchedulePanel schedulePanel) {
        this.panel = schedulePanel;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        Record record = this.panel.scheduleList.get(position);
        switch (index) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(this.panel.context);
                builder.setTitle("日程内容");
                builder.setMessage(record.getSummary() + "\n" + record.getTitle());
                builder.setPositiveButton("关闭", new ScheduleDialogListener(this));
                builder.create().show();
                break;
            case 1:
                // The record is removed from the in-memory list, then from the database by id, and
                // then the adapter is notified. The record was fetched before removal, so its id
                // is still available.
                this.panel.scheduleList.remove(position);
                this.panel.scheduleDao.deleteRecord(record.getId());
                this.panel.scheduleAdapter.notifyDataSetChanged();
                break;
        }
        return false;
    }
}
