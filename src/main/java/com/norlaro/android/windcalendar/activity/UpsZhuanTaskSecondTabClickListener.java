/*
 * Click listener that moves the UpsZhuanTaskActivity pager to index 0, the first page. The
 * first-tab listener moves it to index 1.
 */
package com.norlaro.android.windcalendar.activity;

import android.view.View;

class UpsZhuanTaskSecondTabClickListener implements View.OnClickListener {
    final UpsZhuanTaskActivity activity;

    UpsZhuanTaskSecondTabClickListener(UpsZhuanTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pager.setCurrentItem(0);
    }
}
