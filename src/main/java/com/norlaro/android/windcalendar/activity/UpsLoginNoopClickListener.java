/*
 * Click listener whose onClick does nothing, so the view it is attached to accepts clicks with no
 * effect.
 */
package com.norlaro.android.windcalendar.activity;

import android.view.View;

class UpsLoginNoopClickListener implements View.OnClickListener {
    final UpsLoginActivity activity;

    UpsLoginNoopClickListener(UpsLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
