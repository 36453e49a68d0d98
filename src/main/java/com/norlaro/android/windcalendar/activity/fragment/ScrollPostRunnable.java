/*
 * Runnable that scrolls this fragment's scroll view back to its top-left origin when run.
 */
package com.norlaro.android.windcalendar.activity.fragment;

class ScrollPostRunnable implements Runnable {
    final UpsZhuanFragment fragment;

    ScrollPostRunnable(UpsZhuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollView.scrollTo(0, 0);
    }
}
