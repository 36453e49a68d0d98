/*
 * Runnable that scrolls the fragment's scroll view back to its top-left origin when run.
 */
package com.norlaro.android.windcalendar.activity.fragment;

class ScrollInitRunnable implements Runnable {
    final WindZhuanFragment fragment;

    ScrollInitRunnable(WindZhuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollView.scrollTo(0, 0);
    }
}
