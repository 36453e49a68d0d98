/*
 * Callback for adding points. A failure only logs the message under a fixed tag, and a success
 * does nothing with the type, time or points it receives.
 */
package com.norlaro.android.windcalendar.activity;

import com.norlaro.android.windcalendar.utils.common.LogUtil;
import com.hongbaorl.OnAddPointsListener;

class UpsTaskDetailPointsListener implements OnAddPointsListener {
    final UpsTaskDetailActivity activity;

    UpsTaskDetailPointsListener(UpsTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void addPointsFailed(String msg) {
        LogUtil.logError("test_dianjoy", msg);
    }

    @Override
    public void addPointsSucceeded(String type, String time, int points) {
    }
}
