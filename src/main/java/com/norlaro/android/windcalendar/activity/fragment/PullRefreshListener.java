/*
 * Pull-to-refresh handler for the fragment. It swaps the image for the progress bar and shows the
 * current time in the fragment's date format as loading text. It then asks the fragment to request
 * user data again.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.view.View;

import com.norlaro.android.windcalendar.weight.PullScrollView;

class PullRefreshListener implements PullScrollView.OnRefreshListener {
    final WindZhuanFragment fragment;

    PullRefreshListener(WindZhuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.imageView.setVisibility(View.GONE);
        fragment.loadingTextView.setText(fragment.dateFormat.format(System.currentTimeMillis()));
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.requestUserData();
    }
}
