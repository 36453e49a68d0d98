/*
 * Only holds the CreditActivity passed in at construction.
 */
package com.norlaro.android.windcalendar.activity;

class CreditActivityRef {
    final CreditActivity activity;

    CreditActivityRef(CreditActivity activity) {
        this.activity = activity;
    }
}
