package com.norlaro.android.windcalendar.weight;

import android.view.View;

/**
 * Supplies the page that a swipe on MyViewFlipper brings in.
 */
public interface OnViewFlipperListener {
    View nextMonthView();

    View previousMonthView();
}
