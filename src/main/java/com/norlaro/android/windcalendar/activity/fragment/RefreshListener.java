/*
 * Pull-to-refresh handler that hides the fragment's image, writes the current time in its date
 * format to the message view, shows the progress bar and calls requestData. The views are restored
 * by ResponseHandler's 201/301 case.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.view.View;

import com.norlaro.android.windcalendar.weight.PullScrollView;

class RefreshListener implements PullScrollView.OnRefreshListener {
    final UpsZhuanFragment fragment;

    RefreshListener(UpsZhuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.imageView.setVisibility(View.GONE);
        fragment.messageView.setText(fragment.dateFormat.format(System.currentTimeMillis()));
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.requestData();
    }
}
