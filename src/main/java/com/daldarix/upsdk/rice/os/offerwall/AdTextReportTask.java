/*
 * A Runnable shows the ad text of an AppExtraTaskObject as a toast at offset 0 and swallows any
 * failure.
 */
package com.daldarix.upsdk.rice.os.offerwall;

import com.daldarix.upsdk.rice.libs.adsbase.ui.toast.TipToast;

class AdTextReportTask implements Runnable {

    final AppExtraTaskObject extraTask;
    final OfferManager owner;

    AdTextReportTask(OfferManager manager, AppExtraTaskObject extraTask) {
        this.owner = manager;
        this.extraTask = extraTask;
    }

    @Override
    public void run() {
        try {
            // This passes the same duration code 1 that AdCompleteTask uses. A null extraTask or a
            // failing getAdText ends silently in the catch.
            new TipToast(this.owner.context).show(this.extraTask.getAdText(), 1, 0);
        } catch (Throwable throwable) {

        }
    }

}
