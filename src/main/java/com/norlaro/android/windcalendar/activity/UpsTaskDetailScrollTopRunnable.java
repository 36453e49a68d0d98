/*
 * Runnable that scrolls the task detail screen's scroll view back to its top left corner each time
 * it runs.
 */
package com.norlaro.android.windcalendar.activity;

class UpsTaskDetailScrollTopRunnable implements Runnable {
    final UpsTaskDetailActivity activity;

    UpsTaskDetailScrollTopRunnable(UpsTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.scrollTo(0, 0);
    }
}
