/*
 * Click listener that only dismisses the reward dialog it was given; the fragment argument is not
 * stored.
 */
package com.norlaro.android.windcalendar.activity.fragment;

import android.view.View;

import com.norlaro.android.windcalendar.utils.RewardDialog;

class RewardDialogCallback implements View.OnClickListener {
    final RewardDialog dialog;

    RewardDialogCallback(UpsZhuanFragment fragment, RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
