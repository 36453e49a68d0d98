/*
 * Handler that calls refreshDetail on UpsTaskDetailActivity for message code 1 and ignores other
 * codes. It then passes every message on to the base Handler.
 */
package com.norlaro.android.windcalendar.activity;

import android.os.Handler;
import android.os.Message;

class UpsTaskDetailRefreshHandler extends Handler {
    final UpsTaskDetailActivity activity;

    UpsTaskDetailRefreshHandler(UpsTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 刷新详情
                activity.refreshDetail();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
