/*
 * Click listener that closes its CreditActivity by calling finish on any click of the view it is
 * attached to.
 */
package com.norlaro.android.windcalendar.activity;

import android.view.View;

class CreditBackClickListener implements View.OnClickListener {
    final CreditActivity activity;

    CreditBackClickListener(CreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
