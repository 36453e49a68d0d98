/*
 * Click listener for the task detail screen's close control. Any click finishes
 * UpsTaskDetailActivity.
 */
package com.norlaro.android.windcalendar.activity;

import android.view.View;

class UpsTaskDetailCloseClickListener implements View.OnClickListener {
    final UpsTaskDetailActivity activity;

    UpsTaskDetailCloseClickListener(UpsTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
