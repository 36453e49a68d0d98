/*
 * Click listener for the close control of UpsZhuanTaskActivity. Any click simply finishes the
 * activity.
 */
package com.norlaro.android.windcalendar.activity;

import android.view.View;

class UpsZhuanTaskCloseClickListener implements View.OnClickListener {
    final UpsZhuanTaskActivity activity;

    UpsZhuanTaskCloseClickListener(UpsZhuanTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
