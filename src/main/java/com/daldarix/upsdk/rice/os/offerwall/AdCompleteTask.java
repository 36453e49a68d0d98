/*
 * A Runnable reports that a download limit was reached, using one of two routes. If a listener was
 * supplied, only that listener is told. Otherwise a toast with the limit message appears near the
 * bottom of the screen.
 */
package com.daldarix.upsdk.rice.os.offerwall;

import com.daldarix.upsdk.rice.libs.adsbase.text.AdsMessages;
import com.daldarix.upsdk.rice.libs.adsbase.ui.toast.TipToast;
import com.daldarix.upsdk.rice.libs.core.util.ScreenInfo;

class AdCompleteTask implements Runnable {

    /**
     * This may be null; a null listener selects the toast route in run().
     */
    final AdDownloadLimitListener listener;
    final OfferManager owner;

    AdCompleteTask(OfferManager manager, AdDownloadLimitListener listener) {
        this.owner = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        // When a listener is present it takes precedence, and the method returns before any toast
        // is built.
        if (this.listener != null) {
            this.listener.onDownloadLimit();
            return;
        }

        try {

            TipToast toast = new TipToast(this.owner.context);
            int offset = 0;
            try {

                // The toast sits at 90% of the screen height, truncated by the int cast. For
                // example, a height of 2000 gives 1800.
                offset = (int) (ScreenInfo.get(this.owner.context).getHeight() * 0.9D);

            } catch (Throwable throwable) {
                // If the screen size can't be read, the toast falls back to offset 0 instead of
                // being skipped.
                offset = 0;
            }
            // The outer catch means any failure here, including building the toast, ends run()
            // silently.
            toast.show(AdsMessages.getLimitMessage(), 1, offset);
        }
        catch (Throwable throwable) {

        }
    }

}
