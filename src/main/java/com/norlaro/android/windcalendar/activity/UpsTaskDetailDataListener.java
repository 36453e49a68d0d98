/*
 * Receives task info from a data source. Errors show as a toast on the application context. The
 * first response item is stored as the activity's taskInfo map, and then loadTasks runs.
 */
package com.norlaro.android.windcalendar.activity;

import android.widget.Toast;

import cn.garmelin.android.listener.DataListener;

import java.util.Map;

class UpsTaskDetailDataListener implements DataListener {
    final UpsTaskDetailActivity activity;

    UpsTaskDetailDataListener(UpsTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Object... response) {
        if (response != null && response.length > 0) {
            activity.taskInfo = (Map) response[0];

            // handle taskinfo.
            activity.loadTasks();
        }
    }
}
