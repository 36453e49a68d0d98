/*
 * Click listener that moves the UpsZhuanTaskActivity pager to index 1. The matching second-tab
 * listener moves it to index 0.
 */
package com.norlaro.android.windcalendar.activity;

import android.view.View;

class UpsZhuanTaskFirstTabClickListener implements View.OnClickListener {
    final UpsZhuanTaskActivity activity;

    UpsZhuanTaskFirstTabClickListener(UpsZhuanTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(1);
    }
}
