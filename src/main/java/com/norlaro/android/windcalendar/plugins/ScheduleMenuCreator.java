package com.norlaro.android.windcalendar.plugins;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.norlaro.android.windcalendar.R;

/**
 * Item order fixes the swipe menu indexes: 0 is "Open" and 1 is delete. Both menu listeners switch
 * on these indexes.
 */
class ScheduleMenuCreator implements SwipeMenuCreator {

    final SchedulePanel panel;

    ScheduleMenuCreator(SchedulePanel schedulePanel) {
        this.panel = schedulePanel;
    }

    public void create(SwipeMenu menu) {


        // create "open" item
        SwipeMenuItem openItem = new SwipeMenuItem(
                this.panel.context.getApplicationContext());
        openItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                0xCE)));
        // set item width
        openItem.setWidth(SchedulePanel.dipToPx(this.panel, 90));
        // set item title
        openItem.setTitle("Open");
        // set item title fontsize
        openItem.setTitleSize(18);
        // set item title font color
        openItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(openItem);

       

        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(
                this.panel.context.getApplicationContext());
        // set item background
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                0x3F, 0x25)));
        // set item width
        deleteItem.setWidth(SchedulePanel.dipToPx(this.panel, 90));
        // set a icon
        deleteItem.setIcon(R.drawable.icon_delete);
        // add to menu
        menu.addMenuItem(deleteItem);
    }
}
